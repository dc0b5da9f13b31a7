package app.concurrent

import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/** Runs the block once on a new thread of that name; the future gives what it answers. */
fun <T> executeTask(name: String, block: () -> T): Future<T> {
    val future = FutureTask<T> { block() }
    Thread(future, name).start()
    return future
}
