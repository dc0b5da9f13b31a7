package app.ratelimit

import com.instabug.library.util.TimeUtils

/**
 * The rate-limit window of one feature's requests. The gate marks each request's start; a
 * rate-limit reply gives a retry-after in seconds, and the window ends that long after the start
 * of the request that was refused. isAvailable is true while the window is open, which is when the
 * gate drops the request instead of sending it.
 */
class RateLimiter {
    @Volatile
    var lastRequestStartedAt: Long = 0L
        private set

    @Volatile
    var limitedUntil: Long = 0L
        private set

    /**
     * Limited only when both times are set and now falls strictly between them; unset times read
     * as 0 and let the request through.
     */
    fun isAvailable(): Boolean {
        val now = TimeUtils.currentTimeMillis()
        return lastRequestStartedAt != 0L && limitedUntil != 0L && now > lastRequestStartedAt && now < limitedUntil
    }

    fun markRequest(startedAt: Long) {
        lastRequestStartedAt = startedAt
    }

    /**
     * With a start of 1,000,000 and 60 seconds, the window ends at 1,060,000.
     */
    fun applyRetryAfter(retryAfterSeconds: Int) {
        limitedUntil = lastRequestStartedAt + retryAfterSeconds * 1000L
    }
}
