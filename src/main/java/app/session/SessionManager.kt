/*
 * Fans published events out to subscriber callbacks through one process-wide instance; publish
 * runs each callback on the caller's thread, and the disposable from subscribe removes that
 * callback.
 */
package app.session

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK session's events: subscribers get each event until they dispose their subscription.
 */
class SessionManager private constructor() {
    private val subscribers = CopyOnWriteArrayList<(Any?) -> Unit>()

    fun subscribe(subscriber: Any?): Disposable {
        @Suppress("UNCHECKED_CAST")
        val callback = subscriber as? (Any?) -> Unit ?: return Disposables.disposed()
        subscribers.add(callback)
        return Disposables.fromAction { subscribers.remove(callback) }
    }

    fun publish(event: Any?) {
        // The list is iterated over a snapshot, so a subscriber disposing during delivery does not
        // upset this loop.
        for (subscriber in subscribers) subscriber(event)
    }

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
