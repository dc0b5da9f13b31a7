/*
 * toFuture ignores instance state and always returns a new NodeAdapter around a fresh EmptyNode,
 * with second argument 0.
 */
package futures;

import nodes.EmptyNode;
import nodes.FutureNode;
import nodes.NodeAdapter;

public abstract class EmptySourceFuture extends AbstractFutureNode {

    @Override
    public final FutureNode toFuture() {
        return new NodeAdapter(new EmptyNode(), 0);
    }
}
