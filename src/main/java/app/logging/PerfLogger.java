/*
 * Writes debug lines to logcat under the IBG-APM tag, with no instance needed.
 */
package app.logging;

import android.util.Log;

/**
 * The performance monitor's log.
 */
public class PerfLogger {
    public static final String TAG = "IBG-APM";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
