package memory

import caching.CacheContract
import metrics.MetricReader

/**
 * Values kept in memory, the least recently used dropped beyond the capacity; kind names the cache.
 */
class LruMemoryCache(@JvmField val kind: Int) : MetricReader, CacheContract {
    private val entries = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > CAPACITY
    }

    @Synchronized
    override fun put(key: Any?, value: Any?) {
        entries[key] = value
    }

    @Synchronized
    override fun get(key: Any?): Any? = entries[key]

    @Synchronized
    override fun clear() = entries.clear()

    @Synchronized
    override fun remove(key: Any?): Any? = entries.remove(key)

    private companion object {
        const val CAPACITY = 100
    }
}
