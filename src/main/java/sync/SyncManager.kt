package sync

/** The SDK's sync state, shared: when it was last refreshed. */
class SyncManager private constructor() {
    /** Wall-clock time of the last refresh, 0 before the first. */
    @Volatile
    var lastRefreshMillis: Long = 0L
        private set

    /** Marks the sync state as refreshed now. */
    fun refresh() {
        lastRefreshMillis = System.currentTimeMillis()
    }

    companion object {
        private val instance = SyncManager()

        @JvmStatic
        fun getInstance(): SyncManager = instance
    }
}
