package apmlog;

import android.util.Log;

import reporting.NonFatalReporter;

/** The performance-monitoring part's log (tag IBG-APM); reportError also files a non-fatal. */
public class ApmLogger {
    public static final String TAG = "IBG-APM";

    public void logError(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public void logWarning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Through the given logger, or straight to logcat when there is none. */
    public static void logError(ApmLogger logger, String message, Throwable throwable) {
        if (logger != null) {
            logger.logError(message, throwable);
        } else {
            Log.e(TAG, String.valueOf(message), throwable);
        }
    }

    public static void reportError(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
        NonFatalReporter.report(0, message, throwable);
    }
}
