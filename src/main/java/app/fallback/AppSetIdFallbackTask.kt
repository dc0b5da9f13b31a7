package app.fallback

import app.appset.AppSetIdFallbackClient
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Reads the fallback app-set id on the client's executor and completes the source with it.
 */
class AppSetIdFallbackTask(private val client: AppSetIdFallbackClient, private val source: TaskCompletionSource<Any?>) : Runnable {
    override fun run() {
        try {
            source.trySetResult(client.getAppSetId())
        } catch (e: Exception) {
            source.trySetException(e)
        }
    }
}
