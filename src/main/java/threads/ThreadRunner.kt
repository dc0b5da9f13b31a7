package threads

import app.threads.ExecutorHandle

/** Where the SDK's small jobs run: the main thread, or its background executors (ExecutorHandle). */
object ThreadRunner {
    @JvmStatic
    fun executeOnMain(task: Runnable) = ExecutorHandle.runOnMainThread(task)

    /** Queues the task behind the ones before it. */
    @JvmStatic
    fun enqueue(task: Runnable) = ExecutorHandle.postOrdered("thread-runner", task)

    @JvmStatic
    fun execute(task: Runnable) = ExecutorHandle.execute(task)
}
