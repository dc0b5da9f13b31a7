package serial

import java.util.concurrent.ConcurrentHashMap

/** One cache entry per class, made on first use. */
class ClassCache {
    private val entries = ConcurrentHashMap<Class<*>, CacheEntry>()

    fun get(type: Class<*>): Any = entries.getOrPut(type) { CacheEntry() }
}
