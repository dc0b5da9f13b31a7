package crashsettings;

/** Crash sending state: until when the server asked to hold off, and when the last request started. */
public final class CrashSettings {
    private static final CrashSettings INSTANCE = new CrashSettings();

    private volatile long limitedUntilMillis;
    private volatile long lastRequestStartedAt;

    public static CrashSettings getInstance() {
        return INSTANCE;
    }

    /** The server's retry-after, in seconds from now. */
    public void setLimitedUntil(int retryAfterSeconds) {
        limitedUntilMillis = System.currentTimeMillis() + retryAfterSeconds * 1000L;
    }

    public boolean isRateLimited() {
        return System.currentTimeMillis() < limitedUntilMillis;
    }

    public void setLastRequestStartedAt(long millis) {
        lastRequestStartedAt = millis;
    }

    public long getLastRequestStartedAt() {
        return lastRequestStartedAt;
    }
}
