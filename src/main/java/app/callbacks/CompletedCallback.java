package app.callbacks;

/**
 * Told when a stream or request ended: null on success, else the error.
 */
public interface CompletedCallback {
    void onCompleted(Exception error);
}
