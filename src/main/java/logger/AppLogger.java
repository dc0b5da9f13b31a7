package logger;

import android.util.Log;

/**
 * The performance monitor's logger.
 */
public class AppLogger {
    public static final String TAG = "IBG-APM";

    public void logDebug(String message) {
        Log.d(TAG, message);
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }
}
