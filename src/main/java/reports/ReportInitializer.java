package reports;

/**
 * Starts reporting on devices where the report manager can't run directly.
 */
public final class ReportInitializer {
    private static volatile boolean started;

    private ReportInitializer() {
    }

    public static void start() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
