package adapter;

/**
 * Gives the user agent of the Firebase libraries in the app.
 */
public interface ManualLocationRunnable {
    String getUserAgent();
}
