package app.logging;

import logging.Logger;

/** The SDK core's log lines under a tag (logcat, through logging.Logger). */
public final class CoreLogger {
    private CoreLogger() {
    }

    public static void log(String tag, String message) {
        Logger.log(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Logger.logWarning(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Logger.logError(tag, message, error);
    }
}
