package app.session5;

/**
 * The SDK session in progress (null between sessions).
 */
public final class SessionHolder {
    private static volatile Object session;

    private SessionHolder() {
    }

    public static Object getSession() {
        return session;
    }

    public static void setSession(Object current) {
        session = current;
    }
}
