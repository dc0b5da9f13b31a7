package appevents

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import java.io.Serializable

/**
 * The app events kept to be sent later, by access token and app id. facebook-core has this as
 * PersistedEvents, internal there, so the app's event store keeps its own.
 */
class PersistedEvents : Serializable {
    @JvmField
    val events: HashMap<AccessTokenAppIdPair, MutableList<AppEvent>> = HashMap()
}
