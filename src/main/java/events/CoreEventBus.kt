package events

import java.util.concurrent.CopyOnWriteArrayList

/** The SDK core's event bus: each posted event goes to every subscriber, in subscription order. */
object CoreEventBus {
    private val subscribers = CopyOnWriteArrayList<(Any) -> Unit>()

    @JvmStatic
    fun subscribe(subscriber: (Any) -> Unit) {
        subscribers.add(subscriber)
    }

    @JvmStatic
    fun unsubscribe(subscriber: (Any) -> Unit) {
        subscribers.remove(subscriber)
    }

    @JvmStatic
    fun post(event: Any) {
        for (subscriber in subscribers) subscriber(event)
    }

    /** The bus itself, for callers that reach it through an accessor. */
    @JvmStatic
    fun getInstance(): CoreEventBus = this
}
