/*
 * Lazily builds and caches shared feature-flag components. Each one is held only through a
 * WeakReference keyed by its class name, so it is rebuilt once nothing else holds it. The
 * request-executor getter builds on the other two: it fetches settings and the database through
 * the same cache, then builds the manager with an ordered executor. Every getter is synchronized
 * on this object, so the nested calls inside a creator re-enter the same lock.
 */
package app.registry3

import app.config.CacheSettings
import app.config.FeatureFlagsSettings
import app.database.DatabaseHelper
import app.features.FeatureFlagsManager
import app.featuresdb.FeatureFlagsDatabase
import app.instabug.core.ServiceLocator
import java.lang.ref.WeakReference

object WeakInstanceRegistry {

    private val instanceCache = mutableMapOf<String, WeakReference<Any>>()

    @Synchronized
    internal fun getStorageClient(): CacheSettings {
        return getCachedInstance(CacheSettings::class.toString()) {
            CacheSettings()
        }
    }

    @Synchronized
    internal fun getNetworkClient(): FeatureFlagsDatabase {
        return getCachedInstance(FeatureFlagsDatabase::class.toString()) {
            val databaseHelper = DatabaseHelper.getInstance()

            FeatureFlagsDatabase(
                databaseHelper = databaseHelper,
            )
        }
    }

    @Synchronized
    internal fun getRequestExecutor(): FeatureFlagsManager {
        return getCachedInstance(FeatureFlagsManager::class.toString()) {
            val storageClient = getStorageClient()
            val networkClient = getNetworkClient()

            FeatureFlagsManager(
                settings = storageClient,
                database = networkClient,
                executor = ServiceLocator.orderedExecutor(),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> getCachedInstance(key: String, creator: () -> T): T {
        val cachedInstance = instanceCache.findCachedInstance(key)

        return if (cachedInstance != null) {
            // This unchecked cast holds only because each key is the class string of the type its
            // creator returns.
            cachedInstance as T
        } else {
            val instance = creator()
            instanceCache[key] = WeakReference(instance)
            instance
        }
    }

    private fun MutableMap<String, WeakReference<Any>>.findCachedInstance(key: String): Any? {
        val reference = this[key]

        return reference?.get()
    }
}
