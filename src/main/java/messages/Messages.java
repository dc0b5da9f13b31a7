package messages;

/** Log message texts. */
public final class Messages {
    private Messages() {
    }

    /** "what: cause message", e.g. "couldn't mask bitmap: timeout". */
    public static String format(String what, Throwable cause) {
        String detail = cause == null ? null : cause.getMessage();
        return detail == null ? what : what + ": " + detail;
    }
}
