package app.asynccallback

/**
 * Told how a request ended: its response, or the error.
 */
interface ResponseCallback {
    fun onSucceeded(arg1: Any?)

    fun onFailed(error: Any?)
}
