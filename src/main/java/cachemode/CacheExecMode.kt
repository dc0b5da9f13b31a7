package cachemode

/**
 * How a cache write runs: on the caller's thread or queued.
 */
enum class CacheExecMode {
    SYNC,
    ASYNC,
}
