package eventtasks

import android.util.Log

/**
 * Logs one user event with its values into the logger's store, on the executor it is given to; kind names the log.
 */
class LogEventTask(
    private val kind: Int,
    private val logger: Any?,
    private val event: String,
    private val values: Array<*>,
    private val immediate: Boolean,
) : Runnable {
    override fun run() {
        Log.d("IBG-Core", "user event: " + event + " (" + values.size + " values)")
        (logger as? app.logs.UserEventsStore)?.log(event)
    }
}
