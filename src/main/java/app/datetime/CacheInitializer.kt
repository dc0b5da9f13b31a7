/*
 * Schedules the "buildCache" job on the config's IO task at most once per process, using
 * double-checked locking on the companion and then setting instance so later calls return at once.
 */
package app.datetime

import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig
import executors.TaskManager

class CacheInitializer {

    companion object {
        @Volatile
        var instance: CacheInitializer? = null
        var initialized = true

        fun initCache(context: Context, config: CleverTapInstanceConfig) {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Runs inside the lock, so concurrent first calls schedule the job only
                        // once.
                        TaskManager.forConfig(config).ioTask<Void?>()
                            .execute("buildCache", ChatNotifyClickRunnable(context, 0))
                        instance = CacheInitializer()
                    }
                }
            }
        }
    }
}
