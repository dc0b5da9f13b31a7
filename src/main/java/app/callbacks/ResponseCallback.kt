package app.callbacks

import java.io.IOException

/** Follows one upload: success or failure with the response, retries, errors, and a lost connection. */
interface ResponseCallback {
    fun onSucceeded(response: Any?)
    fun onFailed(response: Any?)
    fun onRetrying(error: IOException?)
    fun onError(error: Exception?)
    fun onDisconnected()
}
