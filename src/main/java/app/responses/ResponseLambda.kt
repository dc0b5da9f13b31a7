package app.responses

import app.execution.ExecutionMode
import app.reports.CrashReportHandler
import com.instabug.library.networkv2.RequestResponse

/**
 * A crash upload's response handed back on the task queue. Kind 6: the handler is told the report
 * under key was sent, then the caller's callback gets the response, both through the execution mode.
 */
class ResponseLambda(
    private val handler: CrashReportHandler,
    private val key: String,
    private val response: RequestResponse,
    private val mode: ExecutionMode,
    private val callback: Function1<*, *>,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            6 -> mode.execute {
                handler.onReportSent(key, response)
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?) -> Any?).invoke(response)
            }
            else -> throw IllegalArgumentException("Unknown task kind $kind")
        }
    }
}
