package app.user;

/**
 * When the user's stored details were last read again (refresh marks it now).
 */
public final class UserStore {
    private static volatile long lastRefresh;

    private UserStore() {
    }

    public static void refresh() {
        lastRefresh = System.currentTimeMillis();
    }

    public static long getLastRefresh() {
        return lastRefresh;
    }
}
