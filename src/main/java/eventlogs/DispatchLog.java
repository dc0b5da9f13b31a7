/*
 * Writes debug, info and error lines to Android's log, all under one fixed tag.
 */
package eventlogs;

import android.util.Log;

/** The command bus's own log lines (tag EventDispatcher). */
public final class DispatchLog {
    private static final String TAG = "EventDispatcher";

    private DispatchLog() {
    }

    public static void debug(String message) {
        // String.valueOf makes a null message log as the text null.
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
