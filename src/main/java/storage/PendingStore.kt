package storage

/** A store of reports still waiting to be uploaded. */
interface PendingStore {
    fun pending(): List<Any?>
}
