package app.events

import app.request.ConnectionState2
import connect.MessageListener

/**
 * Tells one web socket listener of a connection event of the socket named by channel. Kind 7 is
 * the socket's opening, with the DNS outcome (null where no fallback lookup was needed).
 */
class ConnectionEventAction(
    private val kind: Int,
    private val channel: String,
    private val state: ConnectionState2?,
) : Function1<MessageListener, Unit> {
    override fun invoke(listener: MessageListener) {
        if (kind == 7) {
            listener.onConnectionStarted(channel, state)
        }
    }
}
