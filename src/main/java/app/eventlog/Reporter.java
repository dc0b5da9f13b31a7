package app.eventlog;

/**
 * A report service registered with the report store when reporting is enabled.
 */
public final class Reporter {
    private volatile boolean started;

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
