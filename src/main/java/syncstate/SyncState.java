package syncstate;

/**
 * Whether session syncing is on.
 */
public enum SyncState {
    ENABLED, DISABLED
}
