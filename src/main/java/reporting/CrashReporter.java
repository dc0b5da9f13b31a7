package reporting;

import android.util.Log;

/**
 * Crash reporting entry point the code calls under several names: each call records a caught
 * throwable (written to the log, last one kept), and logError reports an error a feature met.
 */
public class CrashReporter {

    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    private volatile Throwable lastRecorded;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public static void logError(Object logger, String message, Throwable error) {
        Log.e(TAG, logger == null ? message : logger + ": " + message, error);
        INSTANCE.lastRecorded = error;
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

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    public void reportException(Throwable throwable) {
        recordException(throwable);
    }

    /** The throwable recorded last, or null. */
    public Throwable getLastRecorded() {
        return lastRecorded;
    }
}
