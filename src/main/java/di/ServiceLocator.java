package di;

import apmlog.ApmLogger;

/** The shared services of the performance-monitoring part. */
public final class ServiceLocator {
    private static final ApmLogger LOGGER = new ApmLogger();

    private ServiceLocator() {
    }

    public static ApmLogger getLogger() {
        return LOGGER;
    }
}
