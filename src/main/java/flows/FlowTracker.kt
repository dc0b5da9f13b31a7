package flows

import session.flow.AppFlow

/**
 * Tracks the app flow that is running now: with the feature on ([config]) and none running, a
 * new flow from [flowFactory] becomes the current one and joins the [registry].
 */
class FlowTracker(
    val config: Any?,
    val flowFactory: () -> Any?,
    val registry: Registry = Registry(),
) {
    @Volatile
    var currentFlow: AppFlow? = null

    /** Every flow started so far. */
    class Registry {
        val flows: MutableList<AppFlow> = java.util.concurrent.CopyOnWriteArrayList()
    }
}
