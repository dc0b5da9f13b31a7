package ratelimit

/**
 * What the crash uploader does when the backend rate-limits it: [cacheStore] is the store of the
 * crash reports waiting to be sent, from which the limited report is dropped.
 */
class RateLimitHandler(val cacheStore: Any)
