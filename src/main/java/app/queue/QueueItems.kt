package app.queue

/** The items a worker takes from a queue: one it took must be there. */
object QueueItems {
    @JvmStatic
    fun requireItem(item: Any?): Any = requireNotNull(item) { "queue.take() gave no item" }
}
