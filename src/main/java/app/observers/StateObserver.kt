package app.observers

import app.state.StateUpdate

/**
 * Observes a state's changes.
 */
interface StateObserver {
    fun onChanged(it: StateUpdate)
}
