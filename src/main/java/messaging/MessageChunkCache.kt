package messaging

import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.stats2.StatUploader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The chat cache's message side: the synced message chunk of each channel url, the messages held
 * in memory per channel, and whether message sync runs (it runs between the local caching start
 * and stop).
 */
internal class MessageChunkCache(
    val context: SessionContext,
    val channelManager: ChannelManager,
    val statUploader: StatUploader,
) : LocalMessageCache {
    val chunks = ConcurrentHashMap<String, Any>()
    val heldMessages = ConcurrentHashMap<String, MutableList<Any>>()
    val running = AtomicBoolean(false)

    // What the message sync workers read: the session they sync for and the queue they take work from
    val sessionContext: SessionContext
        get() = context
    val queue = LinkedBlockingQueue<Any>()

    override fun clearChunk(locks: Collection<String>?) {
        locks?.forEach { chunks.remove(it) }
    }

    override fun clearMessages() = heldMessages.clear()

    override fun flushMessages() {
        // Held messages go to the channel's chunk, the cache's copy of the channel's messages.
        for ((channelUrl, messages) in heldMessages) {
            chunks[channelUrl] = messages.toList()
        }
        heldMessages.clear()
    }

    override fun startMessageSync() = running.set(context.useLocalCaching.get() && !context.isLoggedOut())

    override fun stopMessageSync() {
        running.set(false)
        flushMessages()
    }
}
