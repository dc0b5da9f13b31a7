/*
 * Listener with empty defaults for each connection stage, so subclasses override only the stages
 * they need. By default no retry is allowed and no decoder is created.
 */
package network3;

import app.futures.Cancelable;

/**
 * Adapter for connection progress listener
 */
public abstract class ConnectionListenerAdapter {
    public void onStart(ConnectionAttempt session) {
    }

    public void onHeaders(ConnectionAttempt session) {
    }

    public void onBody(ConnectionAttempt session) {
    }

    public boolean canRetry(ExtendedSession session) {
        return false;
    }

    public void onClose(ConnectionAttempt session) {
    }

    public void onError(ConnectionAttempt session) {
    }

    public Cancelable createDecoder(Session request) {
        return null;
    }
}
