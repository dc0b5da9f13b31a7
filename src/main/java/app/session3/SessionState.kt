package app.session3

/**
 * Sync status of a stored session: RUNNING while it is current, OFFLINE once ended and not yet
 * allowed to sync, READY_FOR_SYNC when it may be sent, SYNCED after the server took it.
 */
enum class SessionState {
    RUNNING,
    OFFLINE,
    READY_FOR_SYNC,
    SYNCED
}
