package app.tasks2

/**
 * The measurement service's side of a client call: [host] is the service, which must have started,
 * and its worker (component) must be the calling thread.
 */
class ServiceBridge(@JvmField val host: Host) {
    class Host(private val started: Boolean, @JvmField val component: Worker) {
        fun checkState() = check(started) { "Service not started" }
    }

    /** The thread the service's calls run on. */
    class Worker(private val thread: Thread) {
        fun checkAccess() = check(Thread.currentThread() === thread) { "Call expected from worker thread" }
    }
}
