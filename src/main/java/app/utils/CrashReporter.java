package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.logging.PerfLogger;

/**
 * Reports the SDK's own failures: logError logs them; updateEncryptionFlag records in preferences
 * that encrypting some data failed (the flag bits add up), so that the next start retries it.
 */
public final class CrashReporter {
    public static final String PREFS = "encryption_state";
    public static final String KEY_FLAG = "encryption_flag_status";

    private CrashReporter() {
    }

    public static void logError(PerfLogger logger, String message, Throwable error) {
        Log.e(PerfLogger.TAG, message, error);
    }

    public static void updateEncryptionFlag(Context context, Object config, int flag, Object cryptHandler) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int current = prefs.getInt(KEY_FLAG, 0);
        prefs.edit().putInt(KEY_FLAG, current | flag).apply();
    }
}
