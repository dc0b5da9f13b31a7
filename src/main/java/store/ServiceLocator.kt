package store

/**
 * The early-crash report requests' timers: when a failed request may be retried (0 for at once)
 * and when the last request succeeded.
 */
class ServiceLocator {
    @Volatile
    private var retryAt: Long = 0L

    @Volatile
    private var lastRequestAt: Long = 0L

    fun setRetryTime(time: Long) {
        retryAt = time
    }

    fun getRetryTime(): Long = retryAt

    fun setLastRequestTime(time: Long) {
        lastRequestAt = time
    }

    fun getLastRequestTime(): Long = lastRequestAt
}
