package app.bug.proactive

import app.threads.ExecutorHandle

/**
 * Told the outcome of the screen-recording permission request. Reporting goes on to the reporting
 * screen on the main thread either way; a granted request records the screen meanwhile.
 */
class MediaProjectionCallback(private val task: ProactiveReportingTask) {
    var granted: Boolean = false
        private set

    fun onResult(granted: Boolean) {
        this.granted = granted
        ExecutorHandle.runOnMainThread(ProactiveReportingAction(task, 2))
    }
}
