/*
 * Keeps three services built on first use by their factory instance through Kotlin's default
 * synchronized lazy, so each is made once, and builds a new AudioPlayer on every createReporter
 * call.
 */
package app.services4

import app.cache.CacheStorage
import app.crash8.RallaTorRequestBuilder
import app.renlatro.CrashReportingConfig
import app.holder.ConfigProvider
import app.media.AudioPlayer
import app.settings.SettingsProvider
import com.instabug.library.networkv2.NetworkManager

/**
 * Lazily created shared services, each built by a ServiceFactory mode.
 */
object ServiceLocator {

    val networkServiceLazy = lazy(ServiceFactory.networkInstance)
    val coreServiceLazy = lazy(ServiceFactory.coreInstance)
    val attachmentServiceLazy = lazy(ServiceFactory.attachmentInstance)

    /**
     * Reads coreServiceLazy, whose mode-2 factory yields CrashReportingConfig.
     */
    fun getNetworkService(): CrashReportingConfig = coreServiceLazy.value as CrashReportingConfig

    /**
     * Reads networkServiceLazy, whose mode-0 factory yields CacheStorage.
     */
    fun getCoreService(): CacheStorage = networkServiceLazy.value as CacheStorage

    fun createReporter(): AudioPlayer {
        return AudioPlayer(
            getCoreService(),
            RallaTorRequestBuilder(ConfigProvider.getInstance()),
            NetworkManager(),
            SettingsProvider.getInstance()
        )
    }

}
