package core

/**
 * Debounced work of a session lifecycle handler at session start: kind 2 drops a finished state
 * subscription (so the next START subscribes again) and refreshes the feature state.
 */
class HandlerAction(private val handler: SessionLifecycleHandler, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val subscription = handler.stateSubscription
                if (subscription != null && subscription.isDisposed) {
                    handler.stateSubscription = null
                }
                handler.updateFeatureState()
            }
            else -> handler.updateFeatureState()
        }
    }
}
