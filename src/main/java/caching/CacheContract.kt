package caching

/**
 * A cache of values by key.
 */
interface CacheContract {
    fun put(key: Any?, value: Any?)

    fun get(key: Any?): Any?

    fun clear()

    /** Drops the value of key, returning it (null when there was none). */
    fun remove(key: Any?): Any?
}
