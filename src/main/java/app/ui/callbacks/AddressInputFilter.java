/*
 * Restricts what may be typed or pasted into address form fields, and the constructor's mode picks
 * one rule per field. Mode 0 is handled here. Modes 1 to 3 and every other value pass the same
 * arguments to static filter helpers on other screens.
 */
package app.ui.callbacks;

import android.text.InputFilter;
import android.text.Spanned;

import com.telvavia.phone.advice.javaclass.LoginScreen;
import com.telvavia.phone.advice.productSelling.ui.ProductAddAddressActivity;
import com.telvavia.phone.advice.productSelling.ui.CountrySpinnerItemSelectedListener;

public final class AddressInputFilter implements InputFilter {
    public final int mode;
    public AddressInputFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Under the InputFilter contract, returning null keeps the edit, and returning an empty
        // string drops the whole inserted range source[start, end).
        switch (mode) {
            case 0:
                int noValue = LoginScreen.NO_VALUE;
                // reject input that contains any whitespace
                while (start < end) {
                    // A single whitespace character anywhere rejects the entire insertion, so
                    // pasting "ab c" inserts nothing rather than "abc".
                    if (Character.isWhitespace(source.charAt(start))) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 1:
                return ProductAddAddressActivity.filterDigitsOnly(source, start, end, dest, dstart, dend);
            case 2:
                return ProductAddAddressActivity.filterLettersAndSpaces(source, start, end, dest, dstart, dend);
            case 3:
                return CountrySpinnerItemSelectedListener.filterDigits(source, start, end, dest, dstart, dend);
            default:
                return CountrySpinnerItemSelectedListener.filterAlphanumeric(source, start, end, dest, dstart, dend);
        }
    }
}
