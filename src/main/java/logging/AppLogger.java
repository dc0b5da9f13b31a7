package logging;

import android.util.Log;

/**
 * The APM configuration log: plain messages under one tag.
 */
public final class AppLogger {
    private static final String TAG = "IBG-APM";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
