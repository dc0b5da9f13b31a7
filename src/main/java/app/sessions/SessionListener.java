package app.sessions;

/**
 * Told when an SDK session starts and ends.
 */
public interface SessionListener {
    void onSessionStarted(String sessionId);

    void onSessionEnded(String sessionId);
}
