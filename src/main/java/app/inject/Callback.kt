package app.inject

import inject.ValueProvider

/**
 * Told once when a deferred value is provided.
 */
interface Callback {
    fun onProvide(provider: ValueProvider)
}
