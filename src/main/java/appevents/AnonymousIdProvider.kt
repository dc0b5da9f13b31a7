package appevents

import android.content.Context
import com.facebook.appevents.AppEventsLogger

/** The anonymous id app events are sent under for this install. */
object AnonymousIdProvider {
    @JvmStatic
    fun get(context: Context): String = AppEventsLogger.getAnonymousAppDeviceGUID(context)
}
