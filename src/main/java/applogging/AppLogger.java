package applogging;

import android.util.Log;

/** The analytics SDK's info lines, to logcat under its tag. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
