package app.session3;

import app.connection.ConnectionState2;

/**
 * The network is not connected.
 */
public final class DisconnectedState extends ConnectionState2 {
    @Override
    public String toString() {
        return "Disconnected";
    }
}
