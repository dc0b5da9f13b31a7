package chat.channel

/**
 * A channel's metadata: values by key, each stamped with the time it was written, so an older
 * write or delete never undoes a newer one. [lastUpdatedAt] is the latest stamp taken.
 */
class MetaDataStore<K, V>(initialCapacity: Int) {
    /** The monitor every read and write holds; callers hold it to make several steps one. */
    val lock = Any()

    private val values = LinkedHashMap<K, Pair<V, Long>>(initialCapacity)

    var lastUpdatedAt: Long = 0L
        private set

    fun snapshotValues(): Map<K, V> = synchronized(lock) { values.mapValuesTo(LinkedHashMap()) { it.value.first } }

    fun peekValue(key: K): V? = synchronized(lock) { values[key]?.first }

    /** Writes the value unless the stored one is newer than [ts]; true when written. */
    fun putIfNewer(ts: Long, key: K, value: V): Boolean = synchronized(lock) {
        val current = values[key]
        if (current != null && current.second > ts) return false
        values[key] = value to ts
        if (ts > lastUpdatedAt) lastUpdatedAt = ts
        true
    }

    /** Removes the value unless it is newer than [ts]; the value removed, or null. */
    fun removeIfOlder(key: K, ts: Long): V? = synchronized(lock) {
        val current = values[key] ?: return null
        if (current.second > ts) return null
        values.remove(key)
        if (ts > lastUpdatedAt) lastUpdatedAt = ts
        current.first
    }

    /** Replaces every value with [newValues], all stamped [ts]. */
    fun resetAll(newValues: Map<K, V>, ts: Long) {
        synchronized(lock) {
            values.clear()
            newValues.forEach { (key, value) -> values[key] = value to ts }
            lastUpdatedAt = ts
        }
    }

    fun <R> withWriteLock(block: MetaDataStore<K, V>.() -> R): R = synchronized(lock) { block() }

    override fun toString(): String = "MetaDataStore(values=${snapshotValues()}, lastUpdatedAt=$lastUpdatedAt)"
}
