package memory

import metrics.MetricReader

/**
 * Values kept in memory, the least recently used dropped beyond the capacity; kind names the cache.
 */
class LruMemoryCache(@JvmField val kind: Int) : MetricReader {
    private val entries = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > CAPACITY
    }

    @Synchronized
    fun put(key: Any?, value: Any?) {
        entries[key] = value
    }

    @Synchronized
    fun get(key: Any?): Any? = entries[key]

    @Synchronized
    fun clear() = entries.clear()

    private companion object {
        const val CAPACITY = 100
    }
}
