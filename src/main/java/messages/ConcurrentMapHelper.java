package messages;

/**
 * Log messages that name their cause.
 */
public final class ConcurrentMapHelper {
    private ConcurrentMapHelper() {
    }

    /** "message: cause's message" (the cause's class name when it has no message). */
    public static String formatWithCause(String message, Throwable cause) {
        if (cause == null) {
            return message;
        }
        String detail = cause.getMessage() != null ? cause.getMessage() : cause.getClass().getName();
        return message + ": " + detail;
    }
}
