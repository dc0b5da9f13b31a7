package app.sessionsync

import replayconfig.ReplayConfig

/**
 * Sends replay sessions' logs; its rate limiter holds back uploads while the server limits them, and
 * its session store keeps each session's sync status.
 */
class ReplayLogsUploader(
    @JvmField val config: ReplayConfig,
    @JvmField val sessionStore: SessionStatusStore,
) {
    /**
     * Until when uploads are held back (millis) and how many requests were made since.
     */
    class LimitState {
        @Volatile
        var limitedUntil: Long = 0L
            private set

        @Volatile
        var requestCount: Int = 0
            private set

        fun setLimitedUntil(value: Long) {
            limitedUntil = value
        }

        fun setRequestCount(value: Int) {
            requestCount = value
        }
    }

    class RateLimiter {
        @JvmField
        val limitState = LimitState()

        /**
         * True when the error is a rate limit: uploads are held back for its period.
         */
        fun handleRateLimit(session: ReplaySession, error: Throwable): Boolean {
            val limited = error as? com.instabug.library.networkv2.RateLimitedException ?: return false
            limitState.setLimitedUntil(System.currentTimeMillis() + limited.b.toLong() * 1000L)
            return true
        }
    }

    /**
     * Where each session's sync status is stored.
     */
    interface SessionStatusStore {
        fun updateStatus(sessionId: String, status: String)
    }

    @JvmField
    val rateLimiter = RateLimiter()
}
