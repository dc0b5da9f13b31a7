package app.message.send

import app.message.BaseMessage2
import chat.channel.BaseChannel

/**
 * Work on a pending message of [channel], on the sender's thread; [kind] 0 registers it with the
 * sender's auto resender (when there is one), so it is sent again after a reconnect. The mark on
 * the message keeps it from being queued twice.
 */
internal class PendingMessageTask(
    private val sender: MessageSender,
    private val channel: BaseChannel,
    private val message: BaseMessage2,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind != 0) return
        val resender = sender.autoResender ?: return
        synchronized(resender) {
            if (message.autoResendRegistered) return
            message.autoResendRegistered = true
            resender.queue.add(message)
        }
    }
}
