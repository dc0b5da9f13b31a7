package app.channel

/** What a stop of local caching clears: nothing, the memory cache, the database, or both. */
enum class ClearCache {
    NONE,
    MEMORY_ONLY,
    DB_ONLY,
    DB_AND_MEMORY,
}
