package app.channelsync

/** Where a channel sync stands: made, running, done, stopped before the end, or thrown away. */
enum class SyncState {
    CREATED,
    RUNNING,
    DONE,
    STOPPED,
    DISPOSED
}
