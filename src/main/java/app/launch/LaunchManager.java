package app.launch;

/** Whether the bug report's launch flow is running (held once per process). */
public final class LaunchManager {
    private static final LaunchManager INSTANCE = new LaunchManager();

    private volatile boolean running;

    private LaunchManager() {
    }

    public static LaunchManager getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
