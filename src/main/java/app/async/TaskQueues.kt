package app.async

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future

/**
 * The named task queues of the performance features; each keeps the futures of its work that may
 * still be pending, so the queue can be cancelled as a whole.
 */
object TaskQueues {
    class Queue(@JvmField val name: String) {
        @JvmField
        val pending: MutableList<Future<*>> = CopyOnWriteArrayList()
    }

    /** The app flows' queue. */
    @JvmField
    val velreTia = Queue("app-flows")
}
