/*
 * Keeps executor and listener pairs in a copy-on-write list, so publish can iterate while
 * subscribe adds.
 */
package app.eventbus

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Event subscriptions, each run on the executor it was registered with.
 */
class TaskRegistry(@JvmField val executor: Executor = Executors.newSingleThreadExecutor()) {
    private val subscriptions = CopyOnWriteArrayList<Pair<Executor, Any>>()

    fun subscribe(executor: Executor, listener: Any) {
        subscriptions.add(executor to listener)
    }

    fun publish(event: Any?) {
        for ((exec, listener) in subscriptions) {
            // Only listeners that are one-argument functions run, each on its own executor; any
            // other listener is skipped.
            @Suppress("UNCHECKED_CAST")
            (listener as? (Any?) -> Unit)?.let { exec.execute { it(event) } }
        }
    }
}
