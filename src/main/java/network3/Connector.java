package network3;

/**
 * A connection attempt and whom to tell when it connected.
 */
public final class Connector {
    public final ConnectCallback callback;

    public Connector(ConnectCallback callback) {
        this.callback = callback;
    }
}
