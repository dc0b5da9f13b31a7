package appevents

import collection.EventCollection

/** Saves the events of one app id pair with the events kept across restarts (EventStore). */
object EventPersistor {
    @JvmStatic
    fun persist(pair: AppIdPair, events: SessionEvents) {
        val collection = EventCollection(13)
        for (event in ArrayList(events.events)) collection.add(pair, event)
        EventStore.persist(collection)
    }
}
