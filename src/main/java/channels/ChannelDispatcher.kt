/*
 * Keeps listeners per channel id and, on dispatch, calls each listener registered for that channel
 * with the message body, in the order they were registered.
 */
package channels

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Hands realtime channel messages to the listeners registered for their channel. */
class ChannelDispatcher {
    /**
     * Copy-on-write lists let dispatch iterate while other threads register more listeners.
     */
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<(String?) -> Unit>>()

    fun register(channelId: String, listener: (String?) -> Unit) {
        listeners.getOrPut(channelId) { CopyOnWriteArrayList() }.add(listener)
    }

    /**
     * Removes every listener of the channel at once.
     */
    fun unregister(channelId: String) {
        listeners.remove(channelId)
    }

    /**
     * A channel with no listeners drops the message.
     */
    fun dispatch(channelId: String, body: String?) {
        listeners[channelId]?.forEach { it(body) }
    }
}
