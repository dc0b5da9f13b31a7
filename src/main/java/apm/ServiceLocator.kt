/*
 * Hands the APM code its shared services: one logger made with the object, the database manager
 * looked up from ServiceProvider on each call, and a configuration provider that callers set.
 */
package apm

import app.di.ServiceProvider
import app.support3.DatabaseManager
import apmlogging.AppLogger

/**
 * The APM part's shared services: its database manager, log and configuration.
 */
object ServiceLocator {
    private val logger = AppLogger()

    /**
     * Volatile, so a provider set on one thread is seen by readers on another; it reads null until
     * setApmConfigurationProvider runs.
     */
    @Volatile
    private var configurationProvider: Any? = null

    @JvmStatic
    fun getDatabaseManager(): DatabaseManager? = ServiceProvider.getDatabaseManager()

    @JvmStatic
    fun getLogger(): AppLogger = logger

    @JvmStatic
    fun setApmConfigurationProvider(provider: Any?) {
        configurationProvider = provider
    }

    @JvmStatic
    fun getApmConfigurationProvider(): Any? = configurationProvider
}
