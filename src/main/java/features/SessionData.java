package features;

/**
 * A stored session as loaded back: the session object.
 */
public final class SessionData {
    public final Object session;

    public SessionData(Object session) {
        this.session = session;
    }
}
