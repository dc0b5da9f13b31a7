package app.connection;

/**
 * The device's network connection as the SDK last saw it: connected (app.session3.ConnectedState,
 * one instance) or disconnected (app.session3.DisconnectedState).
 */
public abstract class ConnectionState2 {
}
