package app.helpers;

/**
 * A check of whether a download session has finished.
 */
public interface SessionCheck {

    Object isSessionDone();
}
