package retries

import java.util.concurrent.CopyOnWriteArrayList

/** A request kept to be sent again, with how many times it has been retried. */
class CachedRequest(@JvmField val url: String, @JvmField val body: String?) {
    @JvmField
    var retryCount = 0

    companion object {
        private val requests = CopyOnWriteArrayList<CachedRequest>()

        /** The kept requests, oldest first. */
        @JvmStatic
        fun getAll(): ArrayList<CachedRequest> = ArrayList(requests)

        /** Keeps the request (again), replacing its earlier copy. */
        @JvmStatic
        fun update(request: CachedRequest) {
            requests.remove(request)
            requests.add(request)
        }
    }
}
