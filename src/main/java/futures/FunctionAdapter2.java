/*
 * Lets a Transformer be passed where a Scala one-argument function is expected: apply forwards its
 * input to transform and returns the resulting Transformer.
 */
package futures;

import java.io.Serializable;
import scala.runtime.AbstractFunction1;

public final class FunctionAdapter2 extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0;
    public final Transformer transformer;

    @Override
    public final Object apply(Object input) {
        return transformer.transform(input);
    }

    public FunctionAdapter2(Transformer transformer) {
        super();
        // Rejecting null here makes apply fail at construction rather than on first use.
        if (transformer == null) throw null;
        this.transformer = transformer;
    }
}
