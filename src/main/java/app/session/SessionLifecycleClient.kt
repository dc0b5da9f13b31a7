package app.session

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A client of a bound session service. While it connects, what is meant for the service (events,
 * messages, acks, requests) waits in its queues; [connect] and [disconnect] run the binding the
 * owner set up, and a failed connect tears the client down (see SessionHandler) and tells the
 * [listener].
 */
class SessionLifecycleClient {
    /** Told when connecting failed. */
    fun interface Listener {
        fun onError(error: Throwable?)
    }

    /** A scheduled piece of work of the client that can be called off. */
    fun interface TaskHandle {
        fun cancel()
    }

    /** The channel to the service: its worker handler, a stop flag and the main-thread handler told when it stops. */
    class Channel(val handler: Handler?, val mainHandler: Handler?) {
        val isStopped = AtomicBoolean(false)
    }

    var listener: Listener? = null
    val isConnecting = AtomicBoolean(false)
    val pendingEvents: MutableList<Any?> = ArrayList()
    val pendingMessages: MutableList<Any?> = ArrayList()
    val pendingAcks: MutableList<Any?> = ArrayList()
    val pendingRequests: MutableList<Any?> = ArrayList()
    var taskHandle: TaskHandle? = null
    var channel: Channel? = null

    /** How this client binds to and unbinds from its service; set by its owner. */
    var binder: (() -> Unit)? = null
    var unbinder: (() -> Unit)? = null

    /** Forgets the channel and the pending task, ready for a new connect. */
    fun reset() {
        channel = null
        taskHandle = null
    }

    companion object {
        /** Starts binding the client; a client without a binder, or none, stays as it is. */
        @JvmStatic
        fun connect(client: SessionLifecycleClient?) {
            val bind = client?.binder ?: return
            client.isConnecting.set(true)
            bind()
        }

        @JvmStatic
        fun disconnect(client: SessionLifecycleClient?) {
            client?.unbinder?.invoke()
        }
    }
}
