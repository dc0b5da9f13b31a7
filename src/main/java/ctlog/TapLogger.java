package ctlog;

import android.util.Log;

/** The push-notification part's verbose log lines (tag CleverTap). */
public final class TapLogger {
    private TapLogger() {
    }

    public static void verbose(String message) {
        Log.v("CleverTap", String.valueOf(message));
    }
}
