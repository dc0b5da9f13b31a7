package logging;

import android.util.Log;

/**
 * Logcat logger of the bug-report SDK. Messages below {@link #level} are dropped; the level uses
 * the android.util.Log priorities (VERBOSE 2 .. ERROR 6). Calls without a tag log under "IBG".
 */
public final class SdkLogger {
    public static final String DEFAULT_TAG = "IBG";

    /** Lowest priority that is printed. Verbose and debug output is off by default. */
    public static volatile int level = Log.INFO;

    private SdkLogger() {
    }

    public static boolean isLoggable(int priority) {
        return priority >= level;
    }

    private static void print(int priority, String tag, String message, Throwable cause) {
        if (!isLoggable(priority)) {
            return;
        }
        String text = message == null ? "null" : message;
        if (cause != null) {
            text = text + "\n" + Log.getStackTraceString(cause);
        }
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, text);
    }

    public static void verbose(String tag, String message) {
        print(Log.VERBOSE, tag, message, null);
    }

    public static void verbose(String message) {
        print(Log.VERBOSE, DEFAULT_TAG, message, null);
    }

    public static void debug(String tag, String message) {
        print(Log.DEBUG, tag, message, null);
    }

    public static void debug(String message) {
        print(Log.DEBUG, DEFAULT_TAG, message, null);
    }

    public static void info(String tag, String message) {
        print(Log.INFO, tag, message, null);
    }

    public static void warn(String tag, String message) {
        print(Log.WARN, tag, message, null);
    }

    public static void logVerbose(String tag, String message) {
        verbose(tag, message);
    }

    public static void logError(String tag, String message) {
        print(Log.ERROR, tag, message, null);
    }

    public static void logErrorWithCause(String tag, String message, Throwable cause) {
        print(Log.ERROR, tag, message, cause);
    }
}
