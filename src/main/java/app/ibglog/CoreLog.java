/*
 * Static wrappers over android.util.Log, one per level from debug to error, each passing the
 * caller's tag and message straight through unchanged.
 */
package app.ibglog;

import android.util.Log;

/**
 * The SDK core's log lines, by level.
 */
public final class CoreLog {
    private CoreLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
