/*
 * A one-argument function whose kind picks its behaviour: kind 0 casts the value to Boolean and
 * returns null, while other kinds test a comma-separated string.
 */
package app.ui.callbacks;

import com.telvavia.phone.advice.javaclass.AstroProfile;

import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1 implements Function1 {
    public final int kind;

    public SwitchedFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Boolean status = (Boolean) value;
                int defaultValue = AstroProfile.DEFAULT_VALUE;
                break;
            default:
                String amount = (String) value;
                // True only when the string splits into exactly two parts. For example, "5,10"
                // gives true, while "5," gives false because String.split drops trailing empty
                // strings.
                return amount.split(",").length == 2;
        }
        return null;
    }
}
