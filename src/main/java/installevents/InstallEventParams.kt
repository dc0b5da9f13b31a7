package installevents

import android.content.Context
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import org.json.JSONObject

/** The parameters of an install (or other activity) event sent to the Graph API. */
object InstallEventParams {
    @JvmStatic
    fun build(
        type: AppEventsLoggerUtility.GraphAPIActivityType,
        identifiers: AttributionIdentifiers?,
        anonymousId: String?,
        limitEventUsage: Boolean,
        context: Context,
    ): JSONObject = AppEventsLoggerUtility.getJSONObjectForGraphAPICall(type, identifiers, anonymousId, limitEventUsage, context)
}
