package posting;

/** One event waiting to be delivered, linked to the next in its queue. */
public final class PendingPost {
    public Object event;
    public Object subscription;
    public PendingPost next;

    public PendingPost() {
    }

    public PendingPost(Object event, Object subscription) {
        this.event = event;
        this.subscription = subscription;
    }
}
