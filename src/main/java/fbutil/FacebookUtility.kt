/*
 * Static pass-throughs to the Facebook SDK's internal Utility: two fill an app-events request JSON
 * with attribution and extended device parameters, and two write debug lines under a caller's tag.
 */
package fbutil

import android.content.Context
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Utility
import org.json.JSONObject

/**
 * Facebook request helpers: attribution and device parameters of an app-events request, and debug logs.
 */
object FacebookUtility {
    @JvmStatic
    fun putAttributionParameters(
        request: JSONObject,
        ids: AttributionIdentifiers?,
        anonymousId: String,
        limitEventUsage: Boolean,
        context: Context,
    ) = Utility.setAppEventAttributionParameters(request, ids, anonymousId, limitEventUsage, context)

    /**
     * The arguments are swapped on the way through: callers pass the context first, while Utility
     * takes the request first.
     */
    @JvmStatic
    fun putExtendedDeviceInfo(context: Context, request: JSONObject) =
        Utility.setAppEventExtendedDeviceInfoParameters(request, context)

    @JvmStatic
    fun logDebug(tag: String, message: String) = Utility.logd(tag, message)

    @JvmStatic
    fun logDebugWithError(tag: String, message: String, error: Throwable) = Utility.logd(tag, message, error)
}
