package callback;

/**
 * Told once when a data stream ends: with the exception that ended it, or null when it ended
 * cleanly.
 */
public interface StreamListener {
    void onCompleted(Exception ex);
}
