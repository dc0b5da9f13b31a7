package app.surveyconfig;

/**
 * Fixed values of the surveys feature: the version of the surveys disk cache's format.
 */
public final class SurveyDefaults {
    public static final int cacheVersion = 1;

    private SurveyDefaults() {
    }
}
