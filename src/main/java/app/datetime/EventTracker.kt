package app.datetime

import android.content.Context

/**
 * Screen events and profile updates, sent through the app's CleverTap handle. Without a CleverTap
 * instance (no account configured) calls do nothing.
 */
class EventTracker private constructor(private val cleverTap: CleverTapApi?) {

    fun trackEvent(eventName: String, properties: Map<String, Any>) {
        cleverTap?.pushEvent(eventName, properties)
    }

    fun updateProfile(profile: Map<String, Any>) {
        cleverTap?.pushProfile(profile)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context?): EventTracker =
            EventTracker(context?.let { CleverTapApi.getInstance(it) })
    }
}
