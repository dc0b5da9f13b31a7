/*
 * Holds subscriptions in a concurrent set and disposes each stored one when the composite itself
 * is disposed.
 */
package app.callbacks2

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class CompositeDisposable : Subscription {
    private val disposables = Collections.newSetFromMap(ConcurrentHashMap<Subscription, Boolean>())

    fun add(disposable: Subscription) {
        disposables.add(disposable)
    }

    override fun dispose() {
        // A subscription is disposed only by the call whose remove succeeds, so overlapping
        // dispose calls never dispose the same entry twice.
        disposables.forEach { if (disposables.remove(it)) it.dispose() }
    }
}
