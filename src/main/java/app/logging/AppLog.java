package app.logging;

import android.util.Log;

/**
 * Log lines of the crash-reporting side of the SDK.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
