package surveycallbacks

import android.util.Log
import app.surveyprefs.SurveyPrefs
import network.RequestCallbacks
import org.json.JSONObject

/**
 * Ends a surveys fetch started by owner: a fetched reply is kept as the latest surveys and the
 * fetch time is recorded, so the next fetch waits its interval; a failure is logged and the next
 * fetch may go ahead at once.
 */
class FetchCallback(@JvmField val owner: Any?, @JvmField val kind: Int) : RequestCallbacks {
    override fun onSucceeded(response: Any?) {
        latestSurveys = response as JSONObject?
        SurveyPrefs.setLastFetchTime(System.currentTimeMillis())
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
