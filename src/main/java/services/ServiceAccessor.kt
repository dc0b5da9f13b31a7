package services

import app.di.ServiceProvider
import app.support3.DatabaseManager

/**
 * Access to the SDK's services from the APM parts: the database manager (null before the SDK is
 * built) and the default service set.
 */
object ServiceAccessor {
    @JvmStatic
    fun getDatabase(): DatabaseManager? = ServiceProvider.getDatabaseManager()

    /**
     * A new default service set (the service objects by name, empty until registered).
     */
    @JvmStatic
    fun createDefault(): MutableMap<String, Any?> = LinkedHashMap()
}
