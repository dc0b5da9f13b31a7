package app.errors;

/**
 * Callback interface for receiving error notifications.
 */
public interface ErrorCallback {
    /**
     * Called with the exception that occurred.
     */
    void onError(Exception e);
}
