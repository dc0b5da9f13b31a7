package app.surveyconfig;

/**
 * The survey feature's settings for the running app: how many times a survey may be attempted
 * before it is reset or dropped (limit), the feature's state (0 off, 1 on), whether the user may
 * dismiss surveys, and when the settings last changed (update, milliseconds).
 */
public final class SurveySettings {
    public static final int DEFAULT_LIMIT = 4;

    public static volatile int limit = DEFAULT_LIMIT;
    public static volatile int state = 1;
    public static volatile boolean dismissEnabled = true;
    public static volatile long lastUpdated;

    /** The settings' shared instance (read before the country lookup's fetch time is stored). */
    public static final SurveySettings value = new SurveySettings();

    private SurveySettings() {
    }

    public static boolean isDismissEnabled() {
        return dismissEnabled;
    }

    /** Marks the settings as changed now (a survey ended or its settings arrived). */
    public static void update() {
        lastUpdated = System.currentTimeMillis();
    }
}
