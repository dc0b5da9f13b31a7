package app.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sessions.SessionListener;

/**
 * The session listeners of the SDK's features, told of every session start and end.
 */
public final class ListenerRegistry {
    public static final List<SessionListener> listeners = new CopyOnWriteArrayList<>();

    private ListenerRegistry() {
    }

    public static void sessionStarted(String sessionId) {
        for (SessionListener listener : listeners) {
            listener.onSessionStarted(sessionId);
        }
    }

    public static void sessionEnded(String sessionId) {
        for (SessionListener listener : listeners) {
            listener.onSessionEnded(sessionId);
        }
    }
}
