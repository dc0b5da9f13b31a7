package app.sdkevents

import sdk.event.SdkEvent

/** Where the SDK events' parts are found: the cache of event counts not yet synced. */
object SdkEventsServiceLocator {

    /**
     * Counts of SDK events by key: logged events add to their key's count, and synced records
     * take their counts off again (a key at zero goes).
     */
    class EventsCacheManager {
        private val counts = LinkedHashMap<String, Int>()

        @Synchronized
        fun insertOrUpdate(event: SdkEvent) {
            counts[event.key] = (counts[event.key] ?: 0) + event.count
        }

        fun insertEvent(event: SdkEvent) = insertOrUpdate(event)

        @Synchronized
        fun insertEvents(events: List<SdkEvent>) {
            for (event in events) insertOrUpdate(event)
        }

        @Synchronized
        fun updateSyncedRecords(synced: List<SdkEvent>) {
            for (event in synced) {
                val left = (counts[event.key] ?: 0) - event.count
                if (left > 0) counts[event.key] = left else counts.remove(event.key)
            }
        }

        @Synchronized
        fun queryAll(): List<SdkEvent> = counts.map { (key, count) -> SdkEvent(key, count) }
    }

    private val cacheManager = EventsCacheManager()

    @JvmStatic
    fun getEventsCacheManager(): EventsCacheManager = cacheManager
}
