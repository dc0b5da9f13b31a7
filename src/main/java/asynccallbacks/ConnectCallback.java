package asynccallbacks;

/** Told when a connection attempt ends; error is null when it succeeded. */
public interface ConnectCallback {
    void onConnectCompleted(Exception error);
}
