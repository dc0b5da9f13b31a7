package requestsync

import app.threads.ExecutorHandle
import net.ellazo.ApiUrls
import reportsync.ReportsSyncManager
import requests.PendingRequestsStore

/**
 * Sends pending feature requests, then the pending updates, to the SDK's /feature_reqs endpoint;
 * each leaves its list once accepted.
 */
class RequestsSyncManager private constructor() {
    fun sync() {
        ExecutorHandle.execute {
            for (list in listOf(PendingRequestsStore.getPendingRequests(), PendingRequestsStore.getPendingUpdates())) {
                for (item in list) {
                    if (ReportsSyncManager.post(ApiUrls.BASE_URL + "/feature_reqs", item.toString()) in 200..299) list.remove(item)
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
