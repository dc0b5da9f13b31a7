package app.datetime

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/** Work put aside until it can run; a drain runs what is pending, oldest first. */
class PendingWorkQueue {
    val pending: Queue<Runnable> = ConcurrentLinkedQueue()

    fun drain(queue: Queue<Runnable>) {
        while (true) {
            val work = queue.poll() ?: break
            work.run()
        }
    }
}
