package surveyapi

import com.instabug.library.networkv2.RequestResponse
import network.RequestCallbacks
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the surveys fetch reply: a 2xx reply's body is handed on as a JSONObject (an empty one when
 * there is no body); any other code, or a body that is not JSON, fails the fetch.
 */
class SurveysCallback(private val callback: RequestCallbacks) : RequestCallbacks {
    override fun onSucceeded(response: Any?) {
        val reply = response as RequestResponse?
        if (reply == null || reply.responseCode !in 200..299) {
            callback.onFailed(Throwable("Fetching surveys got error with response code: " + reply?.responseCode))
            return
        }
        val body = reply.responseBody?.toString()
        try {
            callback.onSucceeded(if (body.isNullOrEmpty()) JSONObject() else JSONObject(body))
        } catch (e: JSONException) {
            callback.onFailed(e)
        }
    }

    override fun onFailed(error: Any?) {
        callback.onFailed(error)
    }
}
