package app.database;

import app.report.CrashMetadata;
import app.report.CrashReport;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helpers of the SDK core that its stores share; so far the sets its fixed key and filter lists
 * are kept in (in the order given, each element once).
 */
public final class AppContainer {
    private AppContainer() {
    }

    /** A read-only set of the elements. */
    public static <T> Set<T> setOf(T[] elements) {
        return Collections.unmodifiableSet(mutableSetOf(elements));
    }

    /** A set of the elements that the caller may change. */
    public static <T> Set<T> mutableSetOf(T[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** Puts what the user gave about a crash (steps, email, state) into the report being built. */
    public static CrashReport applyUserInput(CrashMetadata metadata, CrashReport report) {
        report.stepsInfo = metadata.stepsInfo;
        report.userEmail = metadata.userEmail;
        if (metadata.reportState != null) {
            report.reportState = metadata.reportState;
        }
        return report;
    }
}
