package tasks

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A stop that runs after a delay: the listener hears when the delay is over; a task not cancelled
 * by then finishes (finish(false): a normal, not forced, stop). pending is true while the delayed
 * run waits.
 */
class DelayedStopTask(@JvmField val listener: Listener?, private val onFinish: (Boolean) -> Unit) {

    fun interface Listener {
        fun onComplete()
    }

    @JvmField
    val cancelled = AtomicBoolean(false)

    @JvmField
    val pending = AtomicBoolean(false)

    fun cancel() {
        cancelled.set(true)
    }

    fun finish(forced: Boolean) {
        onFinish(forced)
    }
}
