package ws

import app.request.ConnectionState2
import com.sendbird.android.exception.SendbirdException
import connect.WebSocketClient

/**
 * Tells the socket client's listeners that the socket webSocketId failed; expected is true when no
 * disconnect was asked for, dnsLookupResult the DNS outcome of that socket (null when none).
 */
class FailureNotifier(
    private val client: WebSocketClient,
    private val webSocketId: String,
    private val expected: Boolean,
    private val dnsLookupResult: ConnectionState2?,
    private val error: SendbirdException,
) : Runnable {
    override fun run() {
        client.broadcaster.broadcast { it.onConnectionFailed(webSocketId, expected, dnsLookupResult, error) }
    }
}
