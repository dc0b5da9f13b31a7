package app.message.send

import app.groupchannel.ChannelManager
import app.message.BaseMessage2
import app.message.FileMessage
import app.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sends pending messages again once the connection is back: [queue] holds them in the order they
 * were queued, [isOnline] is set on connect, and each resend runs on the resender's own thread
 * ([futures] keeps the running ones so a clear can cancel them). A message whose channel is no
 * longer cached, or that has no create params, is dropped.
 */
internal class AutoResender(val channelManager: ChannelManager) {
    val queue = LinkedBlockingQueue<Any?>()
    val futures: MutableList<Future<*>> = ArrayList()
    val isOnline = AtomicBoolean(false)
    private val executor = Executors.newSingleThreadExecutor()

    /** Resends the next queued message, then the one after it, while the connection is up. */
    fun resendNext() {
        if (!isOnline.get()) return
        val message = queue.poll() as BaseMessage2? ?: return
        synchronized(this) {
            futures.add(executor.submit {
                val channel = channelManager.getDb().findChannel(message.channelUrl)
                val sender = channelManager.getMessageManager()
                if (channel != null) {
                    val params = message.messageCreateParams
                    if (message is UserMessage && params is UserMessageCreateParams) {
                        sender.sendUserMessage(channel, params, message, null)
                    } else if (message is FileMessage && params is FileMessageCreateParams) {
                        sender.sendFileMessage(channel, params, message, null)
                    }
                }
                resendNext()
            })
        }
    }
}
