package core

/** Work a session lifecycle handler posts to the background: kind 0 refreshes its feature state. */
class HandlerTask(private val handler: SessionLifecycleHandler, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> handler.updateFeatureState()
        }
    }
}
