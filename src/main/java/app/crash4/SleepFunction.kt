/*
 * Calls the listener's onStart when invoked as a function.
 */
package app.crash4

import app.events.LifecycleListener

object SleepFunction : (LifecycleListener) -> Unit {
    override fun invoke(listener: LifecycleListener) {
        return listener.onStart()
    }
}
