package app.subjects

import app.callbacks2.Subscription
import app.functional2.Consumer
import events.CoreEventBus

/**
 * The SDK core's events as a subscribable source: each event posted on the core event bus goes to
 * the consumer; a consumer that throws has its error handed to onError instead.
 */
class EventSubject {
    fun subscribe(consumer: Consumer, onError: Consumer): Subscription {
        val subscriber: (Any) -> Unit = { event ->
            try {
                consumer.accept(event)
            } catch (t: Throwable) {
                onError.accept(t)
            }
        }
        CoreEventBus.subscribe(subscriber)
        return object : Subscription {
            override fun dispose() {
                CoreEventBus.unsubscribe(subscriber)
            }
        }
    }
}
