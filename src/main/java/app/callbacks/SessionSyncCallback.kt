package app.callbacks

import app.async.SessionTransform
import app.rating.SessionSettings
import app.session6.SessionLogger
import com.instabug.library.networkv2.RequestResponse
import requests.RequestCallbacks

/**
 * The answer to one sessions sync request: when it went through, the batch's sessions are marked
 * synced and removed and the sync time recorded; when it failed they stay for the next sync.
 */
class SessionSyncCallback(private val sessionIds: List<String>) : RequestCallbacks<RequestResponse, Throwable> {
    override fun onSucceeded(result: RequestResponse) {
        SessionLogger.logDebug("IBG-Core", "Synced a batch of ${sessionIds.size} session/s.")
        SessionTransform.markSyncedAction(sessionIds)
        SessionSettings.lastSyncTime = System.currentTimeMillis()
        SessionSettings.pendingSync = false
    }

    override fun onFailed(error: Throwable) {
        SessionLogger.logErrorWithCause("IBG-Core", "Syncing sessions failed; ${sessionIds.size} session/s kept for the next sync", error)
    }
}
