package sdkcore

/** A batch of API requests and the token refreshes waiting for it to complete. */
class RequestBatch(val requests: List<Any>) {
    val completionCallbacks: ArrayList<TokenRefreshCallback> = ArrayList()
}
