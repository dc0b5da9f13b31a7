package app.tasks5

import java.util.concurrent.Future

/**
 * A feature's run: its config, the pending start action it may cancel, and what it registered
 * while running (a flow listener in the shared state, a session flow with the APM handler, a
 * session listener in its registry), plus the callbacks to run when it starts and stops.
 */
class ManualLocationRunnable(
    @JvmField val config: Any,
    @JvmField val apmHandler: FlowRegistry,
    @JvmField val listenerRegistry: ListenerRegistry,
    @JvmField val startCallback: () -> Any?,
    @JvmField val stopCallback: () -> Any?,
) {
    @JvmField
    var flowListener: Any? = null

    @JvmField
    var sessionFlow: Any? = null

    @JvmField
    var sessionListener: Any? = null

    /** The start action waiting to run, if any. */
    @JvmField
    var pendingAction: Future<*>? = null

    /** Cancels the pending start action (one already running finishes). */
    fun cancelAction() {
        pendingAction?.cancel(false)
        pendingAction = null
    }

    /** The session flows the APM handler drives. */
    class FlowRegistry {
        @JvmField
        val sessionFlows: MutableSet<Any?> = LinkedHashSet()
    }

    /** The session listeners told of session changes. */
    class ListenerRegistry {
        @JvmField
        val listeners: MutableSet<Any?> = LinkedHashSet()
    }
}
