package crashlogging;

import android.util.Log;

/**
 * Records a caught throwable: it is written to the log and the last one is kept.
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

    // the same, under the shorter name some callers use
    public void record(Throwable throwable) {
        recordException(throwable);
    }

    /** The throwable recorded last, or null. */
    public Throwable getLastRecorded() {
        return lastRecorded;
    }
}
