/*
 * Wraps a RateLimiter for one feature. tryRun checks the limiter before a request, and handleError
 * reacts to RateLimitedException failures. Both call onRequest with the caller's onDeny value.
 * When feature is non-null, both log a limit message on their true outcome.
 */
package app.ratelimit

import app.session6.SessionStore
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.util.TimeUtils

class RateLimitGate(
    private val limiter: RateLimiter,
    private val onRequest: (Any?) -> Unit,
    private val feature: FeatureInfo?
)
{
    fun tryRun(onDeny: Any?): Boolean = when {
        // If isAvailable is true, onRequest runs and true is returned; otherwise markRequest
        // records the current time and the result is false.
        limiter.isAvailable() -> true.apply { onRequest(onDeny) }
        else -> false.apply { limiter.markRequest(TimeUtils.currentTimeMillis()) }
    }.also {
        if (it) {
            feature?.let { feature ->
                SessionStore.logDebug(
                    "IBG-Core",
                    String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", feature.featureName)
                )
            }
        }
    }

    fun handleError(
        onDeny: Any?,
        cause: Throwable
    ): Boolean {
        // Any other throwable returns false with no limiter change and no callback.
        if (cause !is RateLimitedException) return false

        limiter.applyRetryAfter(cause.b)
        onRequest(onDeny)

        feature?.let {
            SessionStore.logDebug(
                "IBG-Core",
                String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", it.featureName)
            )
        }
        // True tells the caller the error was handled as a rate limit.
        return true
    }
}
