package app.di

import app.support3.DatabaseManager
import app.threads.ExecutorHandle
import java.util.concurrent.Executor

/**
 * Service locator of the SDK's performance features: the executors their stores run on and the
 * SDK's database. Members are added here as the features that ask for them come in.
 */
object ServiceProvider {

    /** The named single-thread executor, shared by every caller that gives the name. */
    @JvmStatic
    fun getSingleThreadExecutor(name: String): Executor = ExecutorHandle.getSingleThreadExecutor(name)

    /** The SDK's database manager, or null while the SDK's database is not set up. */
    @JvmStatic
    fun getDatabaseManager(): DatabaseManager? =
        try {
            DatabaseManager.getInstance()
        } catch (e: IllegalStateException) {
            null
        }

    /** The item at index, or null when the list is null or the index is out of it. */
    @JvmStatic
    fun <T> getOrNull(index: Int, items: List<T>?): T? = items?.getOrNull(index)
}
