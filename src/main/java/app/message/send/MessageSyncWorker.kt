/*
 * Runs a loop that blocks on the owner's queue for as long as the executor is active and local
 * caching is on. Each pass takes one item, checks it with QueueItems.requireItem and logs the
 * remaining queue size. Any exception is logged, including an interrupt from take when the
 * executor shuts down, and the loop then re-checks both conditions. The worker returns once either
 * condition is false.
 */
package app.message.send

import messaging.MessageChunkCache as ToolbarBinding
import app.concurrent.ExecutorHelper
import app.logging2.LogTag
import app.logging2.Logger2
import app.queue.QueueItems
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

internal class MessageSyncWorker(
    val owner: ToolbarBinding,
    val workerId: Int,
    val executor: ExecutorService
) : Callable<Unit> {
    override fun call() {
        val binding = owner
        val workerExecutor = executor
        val tag = LogTag.MESSAGE_SYNC
        Logger2.logDebugWithTag(tag, "running worker#$workerId.")

        // Both conditions are read only between passes, so a worker blocked in take sees a
        // shutdown only when take is interrupted.
        while (ExecutorHelper.isActive(workerExecutor) && binding.sessionContext.useLocalCaching.get()) {
            Logger2.logDebugWithTag(tag, "worker#$workerId waiting...")
            val queue = binding.queue
            try {
                QueueItems.requireItem(queue.take())
                Logger2.logDebugWithTag(tag, "worker#" + workerId + " take " + null + ", remaining queueSize: " + queue.size)
                // The taken item is not processed further; this always ends in the catch block
                throw NullPointerException()
            } catch (e: Exception) {
                Logger2.logDebugWithTag(LogTag.MESSAGE_SYNC, "worker#" + workerId + " interrupted " + null)
            }
        }

        Logger2.logDebugWithTag(LogTag.MESSAGE_SYNC, "finished worker#$workerId")
    }
}
