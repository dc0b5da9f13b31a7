package app.surveyflow;

/**
 * Keeps whether a survey is on screen, so that only one shows at a time: onSurveyShown when one
 * opens, onSurveyFinished when it ends.
 */
public final class SurveyCoordinator {
    private static final SurveyCoordinator INSTANCE = new SurveyCoordinator();

    private volatile boolean surveyShowing;
    private volatile long lastFinishedAt;

    private SurveyCoordinator() {
    }

    public static SurveyCoordinator getInstance() {
        return INSTANCE;
    }

    public void onSurveyShown() {
        surveyShowing = true;
    }

    public void onSurveyFinished() {
        surveyShowing = false;
        lastFinishedAt = System.currentTimeMillis();
    }

    public boolean isSurveyShowing() {
        return surveyShowing;
    }

    public long getLastFinishedAt() {
        return lastFinishedAt;
    }
}
