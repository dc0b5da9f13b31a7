package coreevents

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Events of the SDK core, posted to every subscriber.
 */
object CoreEvents {
    private val subscribers = CopyOnWriteArrayList<(Any) -> Unit>()

    @JvmStatic
    fun subscribe(subscriber: (Any) -> Unit) {
        subscribers.add(subscriber)
    }

    @JvmStatic
    fun post(event: Any) {
        for (subscriber in subscribers) subscriber(event)
    }
}
