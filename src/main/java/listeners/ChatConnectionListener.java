package listeners;

/**
 * Told how the chat SDK's start ended: connected (the SDK is ready) or the connection failed.
 */
public interface ChatConnectionListener {
    void onConnected();

    void onConnectFailed();

    /** The local database is being upgraded before the start ends. */
    default void onMigrationStarted() {
    }
}
