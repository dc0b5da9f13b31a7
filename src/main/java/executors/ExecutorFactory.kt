package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Executors made for a config: a serial queue runs its jobs one at a time, in order.
 */
class ExecutorFactory private constructor(private val config: Any?) {
    /**
     * Jobs run one at a time; named jobs carry a name for diagnostics.
     */
    class SerialQueue(private val executor: ExecutorService) {
        fun submit(job: Runnable): Future<*> = executor.submit(job)

        fun submitNamed(name: String, job: Runnable): Future<*> = executor.submit {
            val thread = Thread.currentThread()
            val previous = thread.name
            thread.name = name
            try {
                job.run()
            } finally {
                thread.name = previous
            }
        }
    }

    private val queue = SerialQueue(Executors.newSingleThreadExecutor())

    fun serialQueue(): SerialQueue = queue

    companion object {
        private val byConfig = HashMap<Any?, ExecutorFactory>()

        @JvmStatic
        @Synchronized
        fun from(config: Any?): ExecutorFactory = byConfig.getOrPut(config) { ExecutorFactory(config) }
    }
}
