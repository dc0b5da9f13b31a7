package launchdata

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The launch data's shared worker: launch records are written one at a time, in order. */
object AppLaunchData {
    private val worker: Executor by lazy { Executors.newSingleThreadExecutor { r -> Thread(r, "app-launch") } }

    @JvmStatic
    fun getExecutor(): Executor = worker
}
