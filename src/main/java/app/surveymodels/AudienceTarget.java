package app.surveymodels;

/**
 * Where a survey's answers stand with the server: READY_TO_SEND once the user finished or
 * dismissed it, SYNCED once sent.
 */
public enum AudienceTarget {
    NOT_AVAILABLE, READY_TO_SEND, SYNCED
}
