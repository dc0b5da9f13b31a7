/*
 * Posted to the handler thread to tell an EventCallback that it was disconnected. Every index
 * value, including values outside 0 to 5, calls onDisconnected, and a null handler does nothing.
 */
package app.chat.reconnect

import callback.EventCallback
import kotlin.jvm.internal.Lambda

class ConnectionHandlerAction(val handler: EventCallback?, val index: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> handler?.onDisconnected()
            1 -> handler?.onDisconnected()
            2 -> handler?.onDisconnected()
            3 -> handler?.onDisconnected()
            4 -> handler?.onDisconnected()
            5 -> handler?.onDisconnected()
            else -> handler?.onDisconnected()
        }
    }
}
