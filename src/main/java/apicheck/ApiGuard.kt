package apicheck

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the work behind a public SDK call off the caller's thread, one call at a time, so an SDK
 * failure is logged under the call's name instead of reaching the app.
 */
object ApiGuard {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r -> Thread(r, "ibg-api") }

    @JvmStatic
    fun runChecked(apiName: String, task: Runnable) {
        executor.execute {
            try {
                task.run()
            } catch (e: Exception) {
                Log.e("IBG-Core", "$apiName failed: ${e.message}", e)
            }
        }
    }
}
