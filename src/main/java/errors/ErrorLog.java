package errors;

import android.util.Log;

/** Logs an SDK error under its tag. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(String message, String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
