package app.tracking;

/**
 * What the user did with an announcement.
 */
public enum ActionType {
    SHOW, SUBMIT, DISMISS
}
