/*
 * Passes each activity lifecycle event it receives on to every callback registered with it. It
 * implements the same callback type it forwards to, so it can be registered wherever such a
 * callback is expected. Callbacks sit in a weakly keyed set, and each dispatch holds the set's
 * lock for the whole loop.
 */
package app.lifecycle2

import android.app.Activity
import android.os.Bundle
import app.timing.TimeStamp
import java.util.Collections
import java.util.WeakHashMap

internal class LifecycleDispatcher : SnackBarDismissTask {
    /**
     * Entries are held weakly, so a callback with no other strong reference can drop out without
     * removeCallback; registrants must keep their own reference for as long as they want events.
     * WeakHashMap gives no iteration order, so callbacks must not rely on running before or after
     * each other.
     */
    private val callbacks: MutableSet<SnackBarDismissTask> =
        Collections.synchronizedSet(
            Collections.newSetFromMap(WeakHashMap()),
        )

    /**
     * Adding an equal callback a second time changes nothing, so it still gets each event once.
     */
    fun addCallback(callback: SnackBarDismissTask) {
        callbacks.add(callback)
    }

    /** Removes a registered callback; any other listener was never registered here, so nothing changes. */
    fun removeCallback(callback: Any) {
        callbacks.remove(callback as? SnackBarDismissTask ?: return)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
        timeStamp: TimeStamp,
        creatingTime: Long,
    ) {
        // The synchronized set guards single calls only. Walking its iterator needs this lock on
        // the same set object, or a concurrent add or remove could make the iteration fail with
        // ConcurrentModificationException.
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                // A callback that calls addCallback or removeCallback from here passes the
                // reentrant lock but changes the set under the running iterator, which then
                // throws. Such changes belong outside dispatch.
                callback.onActivityCreated(activity, savedInstanceState, timeStamp, creatingTime)
            }
        }
    }

    override fun onActivityStarted(
        activity: Activity,
        timeStamp: TimeStamp,
    ) {
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityStarted(activity, timeStamp)
            }
        }
    }

    override fun onActivityResumed(
        activity: Activity,
        savedInstanceState: Bundle?,
        timeStamp: TimeStamp,
    ) {
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityResumed(activity, savedInstanceState, timeStamp)
            }
        }
    }

    /**
     * Foreground changes stop here and never reach the registered callbacks, unlike the activity
     * events.
     */
    override fun onForeground() {
        // no-op
    }

    override fun onActivityPaused(
        activity: Activity,
        timeStamp: TimeStamp,
    ) {
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityPaused(activity, timeStamp)
            }
        }
    }

    /**
     * Background changes likewise never reach the registered callbacks.
     */
    override fun onBackground() {
        // no-op
    }

    override fun onActivityStopped(
        activity: Activity,
        savedInstanceState: Bundle?,
        timeStamp: TimeStamp,
        creatingTime: Long,
    ) {
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityStopped(activity, savedInstanceState, timeStamp, creatingTime)
            }
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivitySaveInstanceState(activity, outState)
            }
        }
    }

    override fun onActivityPreDestroyed(
        activity: Activity,
        timeStamp: TimeStamp,
    ) {
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityPreDestroyed(activity, timeStamp)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityDestroyed(activity)
            }
        }
    }

    override fun onActivityPostDestroyed(
        activity: Activity,
        timeStamp: TimeStamp,
    ) {
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityPostDestroyed(activity, timeStamp)
            }
        }
    }

    override fun onActivityRestarted(
        activity: Activity,
        timeStamp: TimeStamp,
    ) {
        // Each forwarder holds the lock while callbacks run, so a slow callback delays other
        // threads' adds, removes and event dispatches.
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityRestarted(activity, timeStamp)
            }
        }
    }

    override fun onActivityWindowFocusChanged(
        activity: Activity,
        hasFocus: Boolean,
    ) {
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityWindowFocusChanged(activity, hasFocus)
            }
        }
    }

    override fun onActivityPreSaveInstanceState(
        activity: Activity,
        timeStamp: TimeStamp,
        creatingTime: Long,
    ) {
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityPreSaveInstanceState(activity, timeStamp, creatingTime)
            }
        }
    }

    override fun onActivityPostSaveInstanceState(
        activity: Activity,
        timeStamp: TimeStamp,
    ) {
        // Each event method differs only in which callback method it calls, passing along the
        // arguments it was given.
        synchronized(callbacks) {
            for (callback in callbacks.iterator()) { // wrap in synchronized
                callback.onActivityPostSaveInstanceState(activity, timeStamp)
            }
        }
    }
}
