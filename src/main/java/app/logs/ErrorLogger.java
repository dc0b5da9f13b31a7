package app.logs;

import android.util.Log;

/**
 * Logs an error with a message that names what failed (the builder is completed with the error's
 * message).
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(Exception error, StringBuilder message, String tag) {
        Log.e(tag, message.append(error == null ? null : error.getMessage()).toString(), error);
    }
}
