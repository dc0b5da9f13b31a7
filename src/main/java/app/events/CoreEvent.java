package app.events;

/** The SDK core's lifecycle events its parts listen to. */
public enum CoreEvent {
    SESSION_STARTED,
    SESSION_FINISHED,
    SESSIONS_STORED,
    FEATURES_FETCHED,
    USER_LOGGED_IN,
    USER_LOGGED_OUT,
    SDK_VERSION_CHANGED
}
