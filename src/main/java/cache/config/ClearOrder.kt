package cache.config

/**
 * Which cached channels the local cache drops first when it is over its size: in the order of the
 * app's own comparator, or those whose message collection was accessed longest ago (the default).
 * CUSTOM comes first: the cache clearing (app/background/tasks/CallableTask) reads ordinal 0 as the
 * custom order.
 */
enum class ClearOrder {
    CUSTOM,
    MESSAGE_COLLECTION_ACCESSED_AT,
}
