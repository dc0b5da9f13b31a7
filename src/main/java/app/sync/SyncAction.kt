package app.sync

/**
 * What a sync step does: ADD puts a changed channel into the synced set, NONE leaves it out;
 * STOP_DELETE stops the synchronization and deletes what it stored.
 */
enum class SyncAction {
    ADD,
    NONE,
    STOP_DELETE
}
