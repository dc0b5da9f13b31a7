package app.features2;

/**
 * The SDK core's "session" event, one instance told to every listener.
 */
public final class SessionEvent extends CoreEvent {
    public static final SessionEvent INSTANCE = new SessionEvent();

    private SessionEvent() {
        super("session", null);
    }
}
