package app.crash6

import com.instabug.library.networkv2.RequestResponse
import net.ellazo.RequestCallback
import org.json.JSONException
import org.json.JSONObject

/**
 * The crash report request's callback: hands the reporter's [callback] the crash's id on the
 * server (the answer's "id"), or the error; [flag] is the reporter's flag for the request.
 */
class CrashRequestCallback(
    @JvmField val callback: RequestCallback,
    @JvmField val crash: Crash,
    @JvmField val flag: Boolean,
) : RequestCallback {

    override fun onStart() {
        callback.onStart()
    }

    /** An answer without a body tells the callback nothing; one whose body has no id is an error. */
    override fun onResponse(response: Any?) {
        val body = (response as RequestResponse).responseBody ?: return
        try {
            callback.onResponse(JSONObject(body as String).getString("id"))
        } catch (e: JSONException) {
            callback.onSuccess2(e)
        }
    }

    /** Failures come here (as in the other report requests) and go on to the callback as they are. */
    override fun onSuccess2(result: Any?) {
        callback.onSuccess2(result)
    }
}
