package app.dispatch4

import app.participant.User
import callback.ConnectCallback
import com.sendbird.android.exception.SendbirdException
import connection.state.ConnectionStateManager

/** Ends the connect callbacks a connecting state queued: each is told the outcome once, then the queue is empty. */
internal object CacheDirs {
    @JvmStatic
    fun sendPendingEvents(
        queuedEvents: MutableList<ConnectCallback?>,
        context: ConnectionStateManager,
        user: User?,
        exception: SendbirdException?,
    ) {
        val callbacks = synchronized(queuedEvents) {
            queuedEvents.toList().also { queuedEvents.clear() }
        }
        context.postOnHandler {
            callbacks.forEach { it?.onConnected(user, exception) }
        }
    }
}
