package app.tasks2

import java.io.IOException

/**
 * Outcome callbacks of one network request besides its response: a failed request with its status and
 * body, an I/O error, a failure value, and a dropped connection.
 */
interface NetworkResponseListener {
    fun onRequestFailed(url: String?, statusCode: Int, exception: IOException?, body: ByteArray?, headers: Map<*, *>?)

    fun onError(exception: IOException)

    fun onFailure(response: Any?)

    fun onDisconnected()
}
