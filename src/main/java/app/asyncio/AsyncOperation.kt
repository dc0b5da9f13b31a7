package app.asyncio

/**
 * An asynchronous operation that can be failed from outside; fail(null) ends it without an error.
 */
open class AsyncOperation {
    @Volatile
    var error: Exception? = null
        private set

    @Volatile
    var isDone = false
        private set

    open fun fail(e: Exception?) {
        if (isDone) return
        error = e
        isDone = true
    }
}
