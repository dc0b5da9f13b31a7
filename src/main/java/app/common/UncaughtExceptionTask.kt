package app.common

import android.util.Log
import java.util.concurrent.Callable

/**
 * Records an uncaught exception (time, thread, throwable) for the crash controller.
 */
class UncaughtExceptionTask(
    @JvmField val controller: CrashController,
    @JvmField val timestamp: Long,
    @JvmField val throwable: Throwable,
    @JvmField val thread: Thread,
    @JvmField val settingsProvider: Any?,
) : Callable<Any?> {
    override fun call(): Any? {
        Log.e("FirebaseCrashlytics", "Uncaught exception on " + thread.name + " at " + timestamp, throwable)
        return null
    }
}
