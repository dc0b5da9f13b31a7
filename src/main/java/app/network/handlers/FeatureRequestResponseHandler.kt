package app.network.handlers

import com.instabug.library.networkv2.RequestResponse
import network.RequestCallbacks
import org.json.JSONException
import org.json.JSONObject

/**
 * Hands the answer to a sent feature request (kind 1) to the caller's callbacks: the reply body as a
 * JSONObject on success, the error (or a body that is not JSON) on failure.
 */
class FeatureRequestResponseHandler(private val callback: RequestCallbacks, private val kind: Int) : RequestCallbacks {
    override fun onSucceeded(response: Any?) {
        val body = (response as RequestResponse?)?.responseBody?.toString()
        try {
            callback.onSucceeded(JSONObject(body ?: "{}"))
        } catch (e: JSONException) {
            callback.onFailed(e)
        }
    }

    override fun onFailed(error: Any?) {
        callback.onFailed(error)
    }
}
