package requestsync

import app.threads.ExecutorHandle
import reportsync.ReportsSyncManager
import requests.PendingRequestsStore
import startup.CrashHandler

/**
 * Sends pending feature requests, then the pending updates, to the SDK's /feature_reqs endpoint;
 * each leaves its list once accepted.
 */
class RequestsSyncManager private constructor() {
    fun sync() {
        ExecutorHandle.execute {
            for (list in listOf(PendingRequestsStore.getPendingRequests(), PendingRequestsStore.getPendingUpdates())) {
                for (item in list) {
                    // The SDK API's address is read when the sync starts (ApiUrls keeps the one of its first use).
                    if (ReportsSyncManager.post(CrashHandler.sdkBaseUrl() + "/feature_reqs", item.toString()) in 200..299) list.remove(item)
                }
            }
        }
    }

    companion object {
        private val instance = RequestsSyncManager()

        @JvmStatic
        fun getInstance(): RequestsSyncManager = instance
    }
}
