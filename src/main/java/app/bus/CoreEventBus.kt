package app.bus

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK core's event bus: posted events go to every subscriber.
 */
class CoreEventBus private constructor() {
    private val subscribers = CopyOnWriteArrayList<(Any) -> Unit>()

    fun subscribe(subscriber: (Any) -> Unit) {
        subscribers.add(subscriber)
    }

    fun post(event: Any) {
        for (subscriber in subscribers) subscriber(event)
    }

    companion object {
        private val instance = CoreEventBus()

        @JvmStatic
        fun getInstance(): CoreEventBus = instance
    }
}
