package diagnostics;

import android.util.Log;

/**
 * Reports the SDK's own errors (level 0 is an error worth recording, higher levels are warnings).
 */
public final class ErrorReporter {
    public static final String TAG = "IBG-Diagnostics";

    private ErrorReporter() {
    }

    public static void report(int level, String message, Throwable error) {
        if (level == 0) {
            Log.e(TAG, message, error);
        } else {
            Log.w(TAG, message, error);
        }
    }
}
