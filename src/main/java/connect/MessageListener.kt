package connect

import app.request.ConnectionState2
import com.sendbird.android.exception.SendbirdException

/**
 * What the chat web socket tells its listeners. Each call names the socket by the id that
 * WebSocketClient.connect returned, so a listener can tell a stale socket from the current one.
 */
interface MessageListener {

    /** The socket opened; the DNS outcome is null where no fallback lookup was needed. */
    fun onConnectionStarted(networkType: String?, connectionState: ConnectionState2?)

    /** A text frame arrived (a binary frame arrives here once unzipped). */
    fun onMessage(peerId: String?, messageText: String)

    /** The socket closed; changed is true when no disconnect was asked for. */
    fun onDisconnected(networkType: String?, changed: Boolean, e: SendbirdException?)

    /** The socket failed; requesting is true when no disconnect was asked for. */
    fun onConnectionFailed(
        networkType: String?,
        requesting: Boolean,
        connectionState: ConnectionState2?,
        e: SendbirdException,
    )

    /** The close broadcast of the client's notifier: the same news as onDisconnected. */
    fun onResult(networkType: String?, changed: Boolean, e: SendbirdException?) {
        onDisconnected(networkType, changed, e)
    }
}
