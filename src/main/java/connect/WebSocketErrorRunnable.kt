/*
 * When run, posts a WebSocketErrorEvent to the owner's event bus. The event carries the socket id,
 * the isExpecting flag, the connection state (which may be null) and the exception.
 */
package connect

import app.events.WebSocketErrorEvent
import app.request.ConnectionState2
import com.sendbird.android.exception.SendbirdException

class WebSocketErrorRunnable(
    private val owner: WebSocketClient,
    private val webSocketId: String,
    private val isExpecting: Boolean,
    private val connectionState: ConnectionState2?,
    private val error: SendbirdException,
) : Runnable {
    override fun run() {
        owner.eventBus.post(WebSocketErrorEvent(webSocketId, isExpecting, connectionState, error))
    }
}
