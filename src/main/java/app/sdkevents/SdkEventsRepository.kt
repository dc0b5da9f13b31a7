package app.sdkevents

import sdk.event.SdkEvent

/** Stores SDK events in the events cache (under its "sdk_events_lock"). */
open class SdkEventsRepository {
    fun save(event: SdkEvent) {
        synchronized("sdk_events_lock") {
            SdkEventsServiceLocator.getEventsCacheManager().insertOrUpdate(event)
        }
    }
}
