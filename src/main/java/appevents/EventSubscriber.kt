package appevents

import eventing.SdkEventBus

/** Subscribed to the core event bus at build: kind 19 passes each core event on to the SDK event bus. */
class EventSubscriber(private val kind: Int) : (Any) -> Unit {
    override fun invoke(event: Any) {
        SdkEventBus.post(event)
    }
}
