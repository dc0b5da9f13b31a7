package app.di

import app.database.DatabaseHelper
import app.launchdata.AppLaunchDataRepository
import app.log.AppLogger
import app.support3.DatabaseManager
import app.threads.ExecutorHandle
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

/**
 * Service locator of the SDK's performance features: the executors their stores run on and the
 * SDK's database. Members are added here as the features that ask for them come in.
 */
object ServiceProvider {

    /** The named single-thread executor, shared by every caller that gives the name. */
    @JvmStatic
    fun getSingleThreadExecutor(name: String): Executor = ExecutorHandle.getSingleThreadExecutor(name)

    /** The executor of the web-view traces (one named single-thread executor, shared by its callers). */
    @JvmStatic
    fun createWebViewExecutor(): Executor = ExecutorHandle.getSingleThreadExecutor("web-view-traces")

    /** The SDK's database manager (the core database opened on first use), or null before the SDK is built. */
    @JvmStatic
    fun getDatabaseManager(): DatabaseManager? =
        try {
            DatabaseHelper.getInstance()
            DatabaseManager.getInstance()
        } catch (e: IllegalStateException) {
            null
        }

    /** The item at index, or null when the list is null or the index is out of it. */
    @JvmStatic
    fun <T> getOrNull(index: Int, items: List<T>?): T? = items?.getOrNull(index)

    // The performance features' log: each caller gets its own logger.
    @JvmStatic
    fun createLogger(): AppLogger = AppLogger()

    // The app launches' shared data, made on first use by a launch controller under this class's lock.
    @JvmStatic
    var appLaunchDataRepository: AppLaunchDataRepository? = null

    // The listeners the performance features keep while they run: the trace handlers told of each new session,
    // and the active flow listeners.
    private val stateHolder = StateHolder()

    @JvmStatic
    fun getStateHolder(): StateHolder = stateHolder

    class StateHolder {
        val observers: MutableSet<Any> = CopyOnWriteArraySet()
        val activeListeners: MutableSet<Any?> = CopyOnWriteArraySet()
    }
}
