package sync

/** Knows whether the data of the given keys (channel URLs, ...) has been synced and can be read. */
interface SyncHolder {
    fun isDataReady(keys: List<String>): Boolean
}
