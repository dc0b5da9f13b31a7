package appevents

import com.facebook.appevents.AppEvent
import com.facebook.internal.AttributionIdentifiers

/**
 * The app events of one access token and app id gathered for the next flush, with the device's
 * attribution ids and anonymous id they are sent with. facebook-core has this as SessionEventsState,
 * internal there. At most 1000 events are held; later ones are counted as skipped.
 */
class SessionEventsState(
    @JvmField val attributionIdentifiers: AttributionIdentifiers,
    @JvmField val anonymousAppDeviceGUID: String,
) {
    private val accumulatedEvents = ArrayList<AppEvent>()

    var numSkippedEventsDueToFullBuffer = 0
        private set

    /** Adds an event, or counts it as skipped when the buffer is full. */
    @Synchronized
    fun addEvent(event: AppEvent) {
        if (accumulatedEvents.size >= 1000) {
            numSkippedEventsDueToFullBuffer++
        } else {
            accumulatedEvents.add(event)
        }
    }

    /** How many events are held. */
    @Synchronized
    fun accumulatedEventCount(): Int = accumulatedEvents.size
}
