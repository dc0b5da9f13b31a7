package reports;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends pending reports: pending is set when some wait; flush clears it.
 */
public final class ReportManager {
    public static final ReportManager instance = new ReportManager();
    public static final AtomicBoolean pending = new AtomicBoolean(false);

    private ReportManager() {
    }

    public static void flush() {
        pending.set(false);
    }
}
