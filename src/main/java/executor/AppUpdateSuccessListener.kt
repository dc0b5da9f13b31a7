package executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs cache steps one after another on its executor (one background thread unless given one). */
class AppUpdateSuccessListener(private val executor: Executor = Executors.newSingleThreadExecutor()) {
    fun execute(task: () -> Any?) {
        executor.execute { task() }
    }
}
