package requestqueue

import java.util.LinkedList
import java.util.Queue

/**
 * A request waiting in a queue that sends one at a time; start sends it.
 */
class QueuedRequest(@JvmField val queue: RequestQueue, @JvmField val callback: Callback, private val send: (QueuedRequest) -> Unit) {
    /**
     * The queue of pending requests and the attempts made for the head.
     */
    class RequestQueue {
        @JvmField
        val pending: Queue<Any?> = LinkedList()

        @JvmField
        var attempts: Int = 0
    }

    /**
     * Told how the request ended.
     */
    interface Callback {
        fun onSuccess(response: Any?)

        fun onFailure(e: Exception?)
    }

    fun start() {
        queue.attempts++
        send(this)
    }
}
