package execution

import java.util.concurrent.Executor

/** Where a request's follow-up work runs: each task is handed to [executor]. */
class RequestInfo(private val executor: Executor) {
    fun execute(task: () -> Any?) {
        executor.execute { task() }
    }
}
