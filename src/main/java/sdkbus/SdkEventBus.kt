package sdkbus

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's event bus.
 */
object SdkEventBus {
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
