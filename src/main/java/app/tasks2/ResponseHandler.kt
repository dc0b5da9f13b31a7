package app.tasks2

import java.io.IOException

/**
 * Handles a finished request: whether it failed, its status, error and body, with the extra arguments
 * the request was made with.
 */
interface ResponseHandler {
    fun handleResponse(
        failed: Boolean,
        statusCode: Int,
        exception: IOException?,
        body: ByteArray?,
        extra: String?,
        extraList: List<*>?,
    )
}
