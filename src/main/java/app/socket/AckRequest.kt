/*
 * Pairs a command's callback with a timer that starts on construction, set to the retry policy's
 * timeoutSeconds in milliseconds; for example, 10 seconds gives 10000.
 */
package app.socket

import socket.DelayedStopTask
import app.request.RequestResult
import app.compat.CommandAckCallback
import app.dispatch2.TaskDispatcher

class AckRequest(
    ackMap: AckMap,
    val requestId: String,
    val handler: CommandAckCallback,
    val requestDescription: String,
    val waitingForAck: Boolean
) {
    val timeoutTimer = DelayedStopTask(
        "am-rh",
        ackMap.context.retryPolicy.timeoutSeconds * 1000L,
        ackMap.context.retryPolicy.timeoutSeconds * 1000L,
        false,
        TaskDispatcher(2, this, ackMap),
        null
    )

    init {
        timeoutTimer.start()
    }

    /**
     * Stops the timer before calling the handler, passing forceTimeout on to stop.
     */
    fun complete(result: RequestResult, forceTimeout: Boolean) {
        timeoutTimer.stop(forceTimeout)
        handler.onResult(result)
    }
}
