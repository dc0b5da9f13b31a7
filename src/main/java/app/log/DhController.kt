package app.log

import app.core.CallbackAdapter
import app.threads.OrderedExecutorService

/**
 * The data hub's controller. Each feature that feeds the hub (2 terminations, 3 ANRs) is tracked
 * under its key, unset until the feature sets it; the hub is on while any tracked key is set.
 * Its state changes run on the "dh-controller-exec" key of the ordered executor (KeyStateTask).
 */
class DhController(val executor: OrderedExecutorService, val callbackAdapter: CallbackAdapter) {
    val keyStates: MutableMap<Int, Boolean> = LinkedHashMap()

    /** Whether the hub is on: at least one tracked key is set. */
    @Volatile
    var isHubEnabled: Boolean = false
        private set

    fun notifyStateChanged() {
        isHubEnabled = keyStates.containsValue(true)
    }
}
