package app.socket

import app.request.RequestResult

/**
 * Told the result of a command sent over the socket or the fallback API.
 */
fun interface CommandCallback {
    fun onResponse(response: RequestResult)
}
