/*
 * Wraps a SourceFuture so that each buildFuture call asks the wrapped source for a new node
 * through toFuture.
 */
package futures;

import nodes.FutureNode;

public final class ChainedFuture extends FutureSource {

    public final SourceFuture delegate;

    public ChainedFuture(SourceFuture delegate) {
        super(delegate);
        // Null is already rejected by the superclass constructor, so this check cannot fire.
        if (delegate == null) throw null;
        this.delegate = delegate;
    }

    @Override
    public final FutureNode buildFuture() {
        return delegate.toFuture();
    }
}
