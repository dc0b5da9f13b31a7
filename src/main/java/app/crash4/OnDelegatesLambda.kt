package app.crash4

import android.content.Context
import app.events.LifecycleListener

/**
 * Passes [context] to the [LifecycleListener] callback selected by [type].
 */
class OnDelegatesLambda(
    private val context: Context,
    private val type: Int
) : (LifecycleListener) -> Unit {
    override fun invoke(listener: LifecycleListener) {
        // Only 0 selects onAttach; every other value selects onContextChanged.
        when (type) {
            0 -> listener.onAttach(this.context)
            else -> listener.onContextChanged(this.context)
        }
    }
}
