package app.serialization.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * The cached results for one class, by its list of type arguments.
 */
class CacheEntry {
    @JvmField
    val results = ConcurrentHashMap<List<TypeKey>, Any>()
}
