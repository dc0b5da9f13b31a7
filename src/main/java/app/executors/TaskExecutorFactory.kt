package app.executors

import android.util.Log
import com.clevertap.android.sdk.CleverTapInstanceConfig
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The analytics SDK's executors, one set per account: a serial background queue (events are
 * queued in order) and an I/O pool. A task runs named jobs on one of them; a failing job is
 * logged under the account, not thrown.
 */
class TaskExecutorFactory private constructor(private val accountId: String?) {
    class ConfigTask(@JvmField val executor: ExecutorService, private val accountId: String?) {
        fun execute(name: String, job: Callable<*>) {
            executor.execute { runLogged(name, job) }
        }

        fun submit(name: String, job: Callable<*>): Future<*> = executor.submit<Any?> { runLogged(name, job) }

        private fun runLogged(name: String, job: Callable<*>): Any? = try {
            job.call()
        } catch (e: Exception) {
            Log.v("CleverTap:$accountId", "Executor service: Failed to complete the scheduled task $name", e)
            null
        }
    }

    private val background: ExecutorService = Executors.newSingleThreadExecutor()
    private val io: ExecutorService = Executors.newCachedThreadPool()

    fun backgroundTask(): ConfigTask = ConfigTask(background, accountId)

    fun ioTask(): ConfigTask = ConfigTask(io, accountId)

    companion object {
        private val byAccount = HashMap<String?, TaskExecutorFactory>()

        @JvmStatic
        @Synchronized
        fun forConfig(config: CleverTapInstanceConfig): TaskExecutorFactory =
            byAccount.getOrPut(config.accountId) { TaskExecutorFactory(config.accountId) }
    }
}
