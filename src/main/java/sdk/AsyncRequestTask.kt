package sdk

import java.util.concurrent.Executor

/**
 * Sends a batch of requests off the calling thread: each request of the batch is run in order on
 * the executor given.
 */
class AsyncRequestTask(@JvmField val requests: Collection<*>) {

    fun executeOnExecutor(executor: Executor): AsyncRequestTask {
        executor.execute {
            for (request in requests) {
                (request as? Runnable)?.run()
            }
        }
        return this
    }
}
