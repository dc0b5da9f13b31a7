package valralin;

import reporting.NonFatalReporter;

/** Reports an SDK error as a non-fatal with a code. */
public final class ValraLin {
    private ValraLin() {
    }

    public static void report(int code, String message, Throwable cause) {
        NonFatalReporter.report(code, message, cause);
    }
}
