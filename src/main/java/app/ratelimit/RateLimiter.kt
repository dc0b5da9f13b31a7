package app.ratelimit

import app.holder.Compressor
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.util.TimeUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * The rate-limit window of one feature's requests. The gate marks each request's start; a
 * rate-limit reply gives a retry-after in seconds, and the window ends that long after the start
 * of the request that was refused. isAvailable is true while the window is open, which is when the
 * gate drops the request instead of sending it.
 *
 * Both times live in the SDK's core settings under "last_<feature>_request_started_at" and
 * "<feature>_rate_limited_until" (the keys the sessions upload reads), so a gate built afresh, or
 * the next run, sees the same window. Until the settings are open they are kept for the process.
 */
class RateLimiter(private val feature: String) {

    private val startedAtKey = "last_${feature}_request_started_at"
    private val limitedUntilKey = "${feature}_rate_limited_until"

    val lastRequestStartedAt: Long
        get() = read(startedAtKey)

    val limitedUntil: Long
        get() = read(limitedUntilKey)

    /**
     * Limited only when both times are set and now falls strictly between them; unset times read
     * as 0 and let the request through.
     */
    fun isAvailable(): Boolean {
        val startedAt = lastRequestStartedAt
        val until = limitedUntil
        val now = TimeUtils.currentTimeMillis()
        return startedAt != 0L && until != 0L && now > startedAt && now < until
    }

    fun markRequest(startedAt: Long) {
        write(startedAtKey, startedAt)
    }

    /**
     * With a start of 1,000,000 and 60 seconds, the window ends at 1,060,000.
     */
    fun applyRetryAfter(retryAfterSeconds: Int) {
        write(limitedUntilKey, lastRequestStartedAt + retryAfterSeconds * 1000L)
    }

    // The uploads' view of the window: its stored settings (a successful upload clears them) and
    // the check of a failed request.
    inner class Settings {
        fun setLimitedUntil(until: Long) = write(limitedUntilKey, until)

        fun setRequestCount(count: Int) = write(requestCountKey, count.toLong())
    }

    private val requestCountKey = "${feature}_request_count"

    val settings = Settings()

    /**
     * True when the failure is the server's rate-limit reply: the window then ends its retry-after
     * from the start of the refused request. entity is what the request carried.
     */
    fun inspect(entity: Any?, error: Throwable): Boolean {
        val limited = error as? RateLimitedException ?: return false
        applyRetryAfter(limited.b)
        return true
    }

    private fun read(key: String): Long {
        val settings = Compressor.getInstance()
        return settings?.preferences?.getLong(key, 0L) ?: (unsaved[key] ?: 0L)
    }

    private fun write(key: String, value: Long) {
        val settings = Compressor.getInstance()
        if (settings != null) {
            settings.preferences.edit().putLong(key, value).apply()
        } else {
            unsaved[key] = value
        }
    }

    companion object {
        private val unsaved = ConcurrentHashMap<String, Long>()
    }
}
