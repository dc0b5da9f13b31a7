package collection

import appevents.AppIdPair

/**
 * App events waiting to be sent, grouped by app id pair in the order they came. kind is the id
 * its maker passes (EventQueue's collection is kind 13).
 */
class EventCollection(val kind: Int) {
    private val events = LinkedHashMap<AppIdPair, MutableList<Any>>()

    @Synchronized
    fun add(pair: AppIdPair, event: Any) {
        events.getOrPut(pair) { ArrayList() }.add(event)
    }

    @Synchronized
    fun getKeys(): Set<AppIdPair> = LinkedHashSet(events.keys)

    @Synchronized
    fun get(pair: AppIdPair): List<Any> = ArrayList(events[pair] ?: emptyList<Any>())

    @Synchronized
    fun size(): Int = events.values.sumOf { it.size }
}
