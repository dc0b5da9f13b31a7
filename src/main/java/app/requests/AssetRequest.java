package app.requests;

/**
 * A download of an announcement item's asset: the item, and the listener told when it arrived.
 */
public final class AssetRequest {
    public final Object item;
    public final Object listener;

    public AssetRequest(Object item, Object listener) {
        this.item = item;
        this.listener = listener;
    }
}
