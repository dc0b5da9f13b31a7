package common

import java.util.concurrent.Executor

/**
 * Holds the app's session event handler and runs an action on it: on the given executor, or at
 * once with none. With no handler set nothing runs.
 */
object CallbackDispatcher {
    @Volatile
    @JvmStatic
    var sessionHandler: SessionEventHandler? = null

    @JvmStatic
    fun dispatch(executor: Executor?, action: (SessionEventHandler) -> Unit) {
        val handler = sessionHandler ?: return
        if (executor == null) {
            action(handler)
        } else {
            executor.execute { action(handler) }
        }
    }
}
