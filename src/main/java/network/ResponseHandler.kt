package network

import app.request.RequestResult

/** Told the result of an API request sent for it. */
fun interface ResponseHandler {
    fun onResponse(result: RequestResult)
}
