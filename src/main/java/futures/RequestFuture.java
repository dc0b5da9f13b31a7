/*
 * Subclasses supply createSource, and each call to getLocalSource or toFuture gets a new source
 * from it.
 */
package futures;

import links.DeepLinkHandler2;
import nodes.FutureNode;
import nodes.NodeAdapter;
import sequences.MessageBuilder;

public abstract class RequestFuture extends AbstractFutureNode {

    public abstract DeepLinkHandler2 createSource();

    @Override
    public final MessageBuilder getLocalSource() {
        return this.createSource();
    }

    @Override
    public FutureNode toFuture() {
        // Second argument is 1 here, while EmptySourceFuture passes 0.
        return new NodeAdapter(this.createSource(), 1);
    }
}
