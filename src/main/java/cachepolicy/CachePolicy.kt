package cachepolicy

/** Where fetched chat data is kept: nowhere, in memory, or in memory and the local database. */
enum class CachePolicy {
    NONE,
    MEMORY_ONLY,
    MEMORY_AND_DB,
}
