package config

import app.background.tasks.CallableTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/** Writes remote configurations to their file on the given executor (CallableTask job 2). */
class ConfigHolder(@JvmField val store: ConfigFileStore, private val executor: ExecutorService) {
    fun write(snapshot: ConfigSnapshot): Future<Any?> = executor.submit(CallableTask(2, this, snapshot))
}
