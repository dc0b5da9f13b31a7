package surveycallbacks

import android.util.Log
import app.bridge.ComponentHolder
import app.core.CallbackAdapter
import app.core.SurveyFetchHolder
import network.RequestCallbacks
import org.json.JSONObject

/**
 * Ends a surveys fetch started by owner (the CallbackAdapter whose target is the fetch's
 * SurveyFetchHolder): the reply goes to the fetch's reader (ComponentHolder.onResponse, which
 * records the fetch time and hands the surveys to the holder's listener); a failure is logged and
 * the next fetch may go ahead at once.
 */
class FetchCallback(@JvmField val owner: Any?, @JvmField val kind: Int) : RequestCallbacks {
    override fun onSucceeded(response: Any?) {
        latestSurveys = response as JSONObject?
        val holder = (owner as? CallbackAdapter)?.target as? SurveyFetchHolder ?: return
        ComponentHolder(holder, kind).onResponse(response)
    }

    override fun onFailed(error: Any?) {
        Log.e("IBG-Surveys", "Error while fetching surveys: $error")
    }

    companion object {
        /** The last surveys reply fetched. */
        @Volatile
        @JvmStatic
        var latestSurveys: JSONObject? = null
    }
}
