package tokens

import android.os.Handler
import android.util.Log

/**
 * When the next token refresh runs: the back-off delay in seconds (30 doubling up to 960 after
 * network failures), the time it is due (ms since the epoch), and the task posted on the handler.
 */
class TokenRefreshState(@JvmField val handler: Handler, @JvmField val refreshTask: Runnable) {
    @JvmField
    var delaySeconds: Long = 30L

    @JvmField
    var nextRefreshMillis: Long = -1L

    /** The token refresher's log lines. */
    class RefreshLogger {
        fun log(message: String) {
            Log.d("TokenRefresher", message)
        }
    }

    companion object {
        @JvmField
        val logger = RefreshLogger()
    }
}
