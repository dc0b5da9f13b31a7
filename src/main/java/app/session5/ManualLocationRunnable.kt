package app.session5

import app.threads.ExecutorHandle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The session's event line: events submitted here reach every registered handler, in order, on
 * the session executor; or on the calling thread when asked to run now.
 */
object ManualLocationRunnable {
    private const val EXECUTOR = "session-events"
    private val handlers = CopyOnWriteArrayList<(Any) -> Unit>()

    @JvmStatic
    fun addHandler(handler: (Any) -> Unit) {
        handlers.add(handler)
    }

    @JvmStatic
    fun removeHandler(handler: (Any) -> Unit) {
        handlers.remove(handler)
    }

    /** Hands [event] to the handlers: now, on this thread, when [runNow]; else on the executor. */
    @JvmStatic
    fun submit(event: Any, runNow: Boolean) {
        if (runNow) {
            dispatch(event)
        } else {
            ExecutorHandle.runOnThread(EXECUTOR) { dispatch(event) }
        }
    }

    @JvmStatic
    fun post(event: Any, runNow: Boolean) = submit(event, runNow)

    private fun dispatch(event: Any) {
        handlers.forEach { it(event) }
    }
}
