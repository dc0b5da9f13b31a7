package app.concurrent

/**
 * Work a TaskRunner runs on its threads, in the order it falls due. runOnce answers the delay in
 * nanoseconds before it runs again, or -1 when it is done.
 */
abstract class Task(@JvmField val name: String, @JvmField val cancelable: Boolean = true) {
    /** The queue it was scheduled on; null until then. */
    @JvmField
    var queue: TaskQueue? = null

    @JvmField
    var nextExecuteNanoTime = -1L

    abstract fun runOnce(): Long

    override fun toString(): String = name
}
