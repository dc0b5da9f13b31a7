/*
 * Writes APM errors and info lines to Logcat under the IBG-APM tag; instances hold no state.
 */
package apmlogging;

import android.util.Log;

/** The performance-monitoring part's log (tag IBG-APM). */
public class ApmLogger {
    public static final String TAG = "IBG-APM";

    public void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public void logInfo(String message) {
        Log.i(TAG, message);
    }
}
