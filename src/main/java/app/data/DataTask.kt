package app.data

import app.execution.ExecutionMode
import app.reports.CrashReportHandler

/**
 * A crash upload's outcome handed back to its handler on the task queue. Kind 19: the upload of
 * the report under key failed with error; the handler learns it through the report's execution mode.
 */
class DataTask(
    private val handler: CrashReportHandler,
    private val key: String,
    private val error: Throwable,
    private val mode: ExecutionMode,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            19 -> mode.execute { handler.onReportFailed(key, error) }
            else -> throw IllegalArgumentException("Unknown task kind $kind")
        }
    }
}
