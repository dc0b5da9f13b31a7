package handlers

import core.SessionLifecycleHandler
import io.reactivex.functions.Consumer

/** A session lifecycle handler's consumer of SDK state events: kind 5 refreshes its feature state. */
class StateEventHandler(private val handler: SessionLifecycleHandler, private val kind: Int) : Consumer<Any?> {
    override fun accept(event: Any?) {
        when (kind) {
            else -> handler.updateFeatureState()
        }
    }
}
