package app.tracking;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the survey thank-you screens shown in this run.
 */
public final class SurveyTracker {
    private static final AtomicInteger SHOWN = new AtomicInteger();

    private SurveyTracker() {
    }

    public static void trackShown() {
        SHOWN.incrementAndGet();
    }

    public static int getShownCount() {
        return SHOWN.get();
    }
}
