package caching

/**
 * A cache of values by key.
 */
interface CacheContract {
    fun put(key: Any?, value: Any?)

    fun get(key: Any?): Any?

    fun clear()
}
