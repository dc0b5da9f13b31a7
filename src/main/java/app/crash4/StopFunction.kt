/*
 * Calls the listener's onDismiss when invoked as a function.
 */
package app.crash4

import app.events.LifecycleListener

object StopFunction : (LifecycleListener) -> Unit {
    override fun invoke(listener: LifecycleListener) {
        return listener.onDismiss()
    }
}
