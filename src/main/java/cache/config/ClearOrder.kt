package cache.config

/**
 * The order in which the local cache drops message collections once it is full: the least
 * recently accessed first, or by the app's own comparator.
 */
enum class ClearOrder {
    MESSAGE_COLLECTION_ACCESSED_AT,
    CUSTOM
}
