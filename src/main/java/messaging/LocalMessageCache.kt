package messaging

/**
 * The chat cache's message side kept per channel: the synced chunk of each channel and the
 * messages held for it.
 */
interface LocalMessageCache {
    /** Drops the synced message chunk of each channel url given; null drops none. */
    fun clearChunk(locks: Collection<String>?)

    /** Drops the messages held in memory. */
    fun clearMessages()

    /** Writes the messages held in memory out to the cache. */
    fun flushMessages()

    // The message side of the local caching start and stop
    fun startMessageSync()

    fun stopMessageSync()
}
