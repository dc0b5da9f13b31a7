package concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

/**
 * Runs the block on the executor; an executor that is shut down or refuses the task drops it
 * instead of throwing at the caller. Answers whether the block was queued.
 */
fun ExecutorService.executeSafe(block: () -> Unit): Boolean =
    try {
        execute { block() }
        true
    } catch (e: RejectedExecutionException) {
        false
    }
