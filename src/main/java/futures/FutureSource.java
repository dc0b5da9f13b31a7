/*
 * Base for producers of a FutureNode through buildFuture; the outer source is only null-checked,
 * never stored.
 */
package futures;

import nodes.FutureNode;
import sequences.BaseMessageBuilder;

public abstract class FutureSource {

    public abstract FutureNode buildFuture();

    /**
     * Throws ClassCastException when the argument is not a BaseMessageBuilder.
     */
    public final FutureNode futureOf(Object source) {
        return ((BaseMessageBuilder) source).asFuture().toFuture();
    }

    public FutureSource(SourceFuture outer) {
        if (outer == null) throw null;
    }
}
