package app.client;

/**
 * A call waiting for its options: who handles it and whom to answer.
 */
public final class PendingCall {
    public final Object handler;
    public final Object callback;

    public PendingCall(Object handler, Object callback) {
        this.handler = handler;
        this.callback = callback;
    }
}
