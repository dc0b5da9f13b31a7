package app.socket

/**
 * How a request runs: DEFAULT requests are synced as usual, BACK_SYNC ones belong to a background
 * sync and are not synced again.
 */
enum class SyncMode {
    DEFAULT,
    BACK_SYNC
}
