package app.surveyevents;

/** What happened to a survey for the user. */
public enum EventType {
    SHOW,
    DISMISS,
    SUBMIT,
    RATE,
    UNDEFINED
}
