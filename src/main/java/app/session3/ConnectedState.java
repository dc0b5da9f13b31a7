package app.session3;

import app.connection.ConnectionState2;

/**
 * The network is connected; there is one instance.
 */
public final class ConnectedState extends ConnectionState2 {
    public static final ConnectedState INSTANCE = new ConnectedState();

    private ConnectedState() {
    }

    @Override
    public String toString() {
        return "Connected";
    }
}
