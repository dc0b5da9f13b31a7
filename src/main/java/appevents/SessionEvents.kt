package appevents

/** The app events of one app id pair, in the order they were logged. */
class SessionEvents(val pair: AppIdPair) {
    val events: MutableList<Any> = ArrayList()

    @Synchronized
    fun add(event: Any) {
        events.add(event)
    }

    @Synchronized
    fun size(): Int = events.size
}
