package app.threading

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs tasks off the main thread, one at a time in the order they are posted, on a background
 * pool thread.
 */
class Dispatcher private constructor() {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(PoolThreadFactory(2))

    fun post(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        private val shared by lazy { Dispatcher() }

        @JvmStatic
        fun getInstance(): Dispatcher = shared
    }
}
