package app.config;

/**
 * Which of the SDK's own threads may be watched: the builder threads and the content-provider
 * init threads (both on unless switched off).
 */
public final class ThreadSettings {
    private static final ThreadSettings INSTANCE = new ThreadSettings();

    public volatile boolean builderThreadsEnabled = true;
    public volatile boolean cpInitThreadsEnabled = true;

    private ThreadSettings() {
    }

    public static ThreadSettings getInstance() {
        return INSTANCE;
    }
}
