package app.helpers;

public final class SessionStatusUtils {

    private SessionStatusUtils() {}

    /**
     * A registered status and a reported one match when they are the same status.
     */
    public static boolean statusesMatch(int registered, int reported) {
        return registered == reported;
    }
}
