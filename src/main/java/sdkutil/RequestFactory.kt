package sdkutil

import org.json.JSONArray
import org.json.JSONObject
import uploads.ReportCallback

/**
 * Makes the SDK's POST requests: each, when run, hands its JSON body to the reports uploader under
 * its path, and the callback hears how it ended.
 */
object RequestFactory {

    /** A POST of [body] to [path]; [accessToken] null means the app's own token. */
    class PostRequest(
        @JvmField val accessToken: Any?,
        @JvmField val path: String,
        @JvmField val body: JSONObject,
        @JvmField val callback: ReportCallback?
    ) : Runnable {
        override fun run() {
            reports.ErrorReporter2.submit(path, JSONArray().put(body), callback ?: ReportCallback(emptyList<Any?>(), 0))
        }
    }

    @JvmStatic
    fun newPostRequest(accessToken: Any?, path: String, body: JSONObject, callback: ReportCallback?): PostRequest =
        PostRequest(accessToken, path, body, callback)
}
