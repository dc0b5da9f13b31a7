/*
 * Routes connection events to one of three targets chosen by kind, and only connection loss and
 * reconnection do anything. A lost connection ends a chat-screen session with a fixed leave
 * remark. A reconnection reports true to an optional listener or restarts channel sync.
 */
package app.ui.callbacks

import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import app.groupchannel.ChannelSyncManager

// kind selects the target: 0 = chat screen, 1 = optional listener, otherwise a channel sync manager.
class ActionDispatcher(
    val target: Any?,
    val kind: Int
) {

    private fun onCancelledUser(user: String) {}

    private fun validateUserId(user: String) {}

    private fun validateSessionUserId(user: String) {}

    private fun onFailedUser(user: String) {}

    private fun onIdle() {}

    private fun onKicked() {}

    private fun applyEnabledState() {}

    fun onConnected(userId: String?) {
    }

    fun onDisconnected(userId: String?) {
    }

    fun onConnectionLost() {
        // Other kinds ignore a lost connection.
        if (kind == 0) {
            val callback = target as ChatScreenActivity
            // Set first so the remark is already in place when finishChatSession runs.
            callback.leaveRemark = "Astro Internet Issue"
            callback.finishChatSession()
        }
    }

    fun onReconnected() {
        when (kind) {
            0 -> {
            }
            1 -> {
                // The nullable cast lets a null target with kind 1 be skipped instead of throwing.
                val callback = target as ChatScreenListener?
                callback?.onBooleanResult(true)
            }
            else -> (target as ChannelSyncManager).startChannelSync2(true)
        }
    }
}
