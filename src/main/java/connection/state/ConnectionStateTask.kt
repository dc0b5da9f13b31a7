package connection.state

import app.ui.callbacks.ActionDispatcher

/**
 * Broadcast to the connection handlers when the state machine settles: [kind] 1 tells them the
 * current user is disconnected, any other kind that the user is connected.
 */
internal class ConnectionStateTask(private val manager: ConnectionStateManager, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val handler = receiver as? ActionDispatcher ?: return
        val userId = manager.sdkContext.currentUserId
        if (kind == 1) handler.onDisconnected(userId) else handler.onConnected(userId)
    }
}
