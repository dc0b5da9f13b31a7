package app.timing;

import android.os.SystemClock;

/** Lets an action through at most once per interval. */
public final class Throttler {
    public final long intervalMillis;
    private long lastAllowed = -1L;

    public Throttler(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /** True, and the clock restarts, when the interval has passed since the last allowed call. */
    public synchronized boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        if (lastAllowed < 0 || now - lastAllowed >= intervalMillis) {
            lastAllowed = now;
            return true;
        }
        return false;
    }
}
