/*
 * Calls the listener's onStop when invoked as a function.
 */
package app.crash4

import app.events.LifecycleListener

object WakeFunction : (LifecycleListener) -> Unit {
    override fun invoke(listener: LifecycleListener) {
        return listener.onStop()
    }
}
