package network

/** Handles a failed request: the failure and whatever partial result it left. */
interface FailureHandler {
    fun onFailure(exception: Exception, result: Any?)
}
