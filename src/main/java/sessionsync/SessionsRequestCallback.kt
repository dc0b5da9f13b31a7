package sessionsync

import android.util.Log
import apm.config.ApmConfigHandler
import com.instabug.library.model.session.SessionsBatchDTO
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.networkv2.RequestResponse
import prefs.SdkPrefs
import sessionsdb.SessionsStore

/**
 * The answer to one sessions batch request. Sent: the batch's sessions and their data are removed.
 * Rate limited: the limit's end is stored, and the batch is dropped like the batches the limit
 * blocks. Any other failure keeps the sessions for the next sync.
 */
class SessionsRequestCallback {
    @JvmField
    var handler: ApmConfigHandler? = null

    @JvmField
    var batch: SessionsBatchDTO? = null

    @JvmField
    var sessionIds: List<String> = emptyList()

    fun onSucceeded(response: RequestResponse?) {
        Log.d(TAG, "Synced a batch of ${sessionIds.size} session/s.")
        dropSessions()
    }

    fun onFailed(error: Throwable?) {
        if (error is RateLimitedException) {
            val until = System.currentTimeMillis() + error.b * 1000L
            (SessionPrefsHolder.preferences.value as SdkPrefs?)?.putLong(until, "sessions_rate_limited_until")
            dropSessions()
            ApmConfigHandler.logWarning("You've reached the maximum number of requests in Sessions. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits")
        } else {
            Log.e(TAG, "Syncing sessions failed; ${sessionIds.size} session/s kept for the next sync", error)
        }
    }

    private fun dropSessions() {
        (handler?.sessionsStore as SessionsStore?)?.removeSessions(sessionIds)
        SessionsStore.deleteSessionData(sessionIds)
    }

    private companion object {
        const val TAG = "IBG-Core"
    }
}
