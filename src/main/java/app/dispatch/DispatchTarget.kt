package app.dispatch

import components.Provider2

/** Receives a provider once the value behind it is available. */
fun interface DispatchTarget {
    fun dispatch(provider: Provider2)
}
