package crashreporting;

import android.util.Log;

/**
 * Crash reporting entry point of the API call classes: each call records a caught throwable
 * (written to the log, last one kept).
 */
public class CrashReporter {

    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    private volatile Throwable lastRecorded;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        lastRecorded = throwable;
        Log.w(TAG, "recorded", throwable);
    }

    public void logException(Throwable throwable) {
        recordException(throwable);
    }

    public void logThrowable(Throwable throwable) {
        recordException(throwable);
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    public void reportError(Throwable throwable) {
        recordException(throwable);
    }

    public void trackException(Throwable throwable) {
        recordException(throwable);
    }

    /** The throwable recorded last, or null. */
    public Throwable getLastRecorded() {
        return lastRecorded;
    }
}
