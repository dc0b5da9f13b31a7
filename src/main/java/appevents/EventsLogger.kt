package appevents

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

/** Logs the SDK's own app events (such as which kits are present) through the app events logger. */
class EventsLogger(context: Context) {
    private val logger = AppEventsLogger.newLogger(context)

    fun logSdkEvent(parameters: Bundle?, eventName: String) {
        logger.logEvent(eventName, parameters)
    }
}
