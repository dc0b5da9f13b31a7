/*
 * Builds one of three services chosen by mode, so each instance can serve as a lazy initializer;
 * the companion keeps one shared instance per mode.
 */
package app.services4

import app.cache.CacheStorage
import app.core.InstabugFacade
import app.renlatro.CrashReportingConfig
import app.dependencies.DependencyContainer
import app.features4.Providers
import app.helpers.FacebookSdkInitializer
import app.repro.ReproConfigurator

/**
 * Shared factory for the lazily created services in ServiceLocator.
 *
 * mode 0: CacheStorage
 * mode 1: ReproConfigurator
 * mode 2: CrashReportingConfig
 */
class ServiceFactory(private val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val initializer = FacebookSdkInitializer()
                CacheStorage(initializer)
            }
            1 -> {
                // Mode 1 takes the config that ServiceLocator builds through mode 2, so creating
                // it can trigger that lazy value first.
                val crashService = ServiceLocator.getNetworkService()
                ReproConfigurator(crashService)
            }
            else -> {
                // Every mode other than 0 and 1 builds the crash reporting config from the
                // application context and the default config.
                val context = InstabugFacade.getApplicationContext()
                val dependencyContainer = DependencyContainer(context)
                val defaultConfig = Providers.getDefaultConfig()
                CrashReportingConfig(dependencyContainer, defaultConfig)
            }
        }
    }

    companion object {
        /**
         * networkInstance is mode 0 and so yields CacheStorage.
         */
        val networkInstance = ServiceFactory(0)
        val attachmentInstance = ServiceFactory(1)
        val coreInstance = ServiceFactory(2)
    }

}
