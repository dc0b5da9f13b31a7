package app.cache

/** A pooled cache key: offer() hands it back to its pool once the cache no longer holds it. */
interface Key {
    fun offer()
}
