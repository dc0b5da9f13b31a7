package settings;

/**
 * The settings in force for the process. fullStackTraces (off unless set) lets preallocated
 * throwables record where they were made.
 */
public final class Settings {
    public static volatile Settings current = new Settings();

    public volatile boolean fullStackTraces;
}
