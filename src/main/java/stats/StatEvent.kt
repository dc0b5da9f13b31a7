package stats

/** What a local cache stat recorded (written lowercased as event): whether the cache was up to date. */
enum class StatEvent {
    CACHE_HIT,
    CACHE_MISS
}
