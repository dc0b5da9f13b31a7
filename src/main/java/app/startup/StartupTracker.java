package app.startup;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * How far the app's start went: firstDrawDone turns true when the first screen was drawn.
 */
public final class StartupTracker {
    private static final StartupTracker INSTANCE = new StartupTracker();

    public final AtomicBoolean firstDrawDone = new AtomicBoolean();

    private StartupTracker() {
    }

    public static StartupTracker getInstance() {
        return INSTANCE;
    }
}
