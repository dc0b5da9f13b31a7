/*
 * Tracks in-flight socket commands by request id and completes their callbacks when an error
 * arrives or the socket drops. Each entry is removed from the concurrent map before it is
 * completed, so only the caller whose remove returns the entry completes it.
 */
package app.socket

import app.request.CommandResult
import app.lambda.SessionContext
import app.logging2.Logger2
import com.sendbird.android.exception.SendbirdAckTimeoutException
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ConcurrentHashMap

class AckMap(
    val context: SessionContext
) {
    val pendingAcks = ConcurrentHashMap<String, AckRequest>()

    fun handleError(e: SendbirdException, requestId: String) {
        Logger2.logFormatted(">> AckMap::error($requestId)")
        // remove returns null for an unknown or already completed id, so a late error does
        // nothing.
        pendingAcks.remove(requestId)?.complete(CommandResult(e, false), true)
    }

    fun onSocketDisconnected() {
        Logger2.logFormatted(">> AckMap::socketDisconnected")
        // The values are copied to a list first, and only requests flagged waitingForAck are
        // failed; the rest stay in the map.
        pendingAcks.values.toList().let { requests ->
            requests.filter { it.waitingForAck }.forEach {
                pendingAcks.remove(it.requestId)?.let { request ->
                    request.complete(
                        CommandResult(
                            SendbirdAckTimeoutException("Request[${request.requestDescription}] was interrupted before receiving ack from the server. Maybe the connection was closed."),
                            false
                        ),
                        forceTimeout = true
                    )
                }
            }
        }
    }
}
