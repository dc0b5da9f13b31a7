package app.sync

/** Where the download of one file stands. */
internal enum class SyncStatus {
    IN_PROGRESS,
    SUCCESSFUL,
    FAILED,
}
