package app.surveymodels;

/**
 * What the user did with a survey.
 */
public enum ActionType {
    SHOW, SUBMIT, DISMISS, RATE
}
