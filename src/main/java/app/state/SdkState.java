package app.state;

/**
 * The crash reporter's lifecycle state: STOP_DELETE stops it and deletes what it cached.
 */
public enum SdkState {
    ENABLED, DISABLED, STOP_DELETE
}
