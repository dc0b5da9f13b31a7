package diagnostics;

/**
 * Shared helper of the app code: string building
 * the SDK's log and report lines share, and the report of an error it recovered from.
 */
public final class ReportLineHelpers {

    private ReportLineHelpers() {}

    /**
     * The prefix followed by the throwable's message, reported as an error the SDK recovered from;
     * defaults is the mask of the optional arguments the compiled caller left unset.
     */
    public static void y(Throwable thrown, CharSequence prefix, Throwable reported, int defaults) {
        String message = prefix.toString() + thrown.getMessage();
        NonFatalReportsKt.reportNonFatalInternal(defaults, message, reported);
    }

    /** Appends the four parts to the builder, a null part as "null". */
    public static void x(StringBuilder builder, String first, Object second, String third, Object fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** Appends the value and the closing character and returns the builder's whole text. */
    public static String p(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** The four parts joined, a null part as "null" (request lines such as "GET /path HTTP/1.1"). */
    public static String B(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
