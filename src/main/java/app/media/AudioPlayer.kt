package app.media

import app.cache.CacheStorage
import app.crash8.RallaTorRequestBuilder
import app.settings.SettingsProvider
import com.instabug.library.networkv2.NetworkManager

/**
 * The early-capture crash reporter: the crash cache it reads, the request builder and network
 * manager it sends with, and the settings it follows. ServiceLocator builds one per report.
 */
class AudioPlayer(
    val cache: CacheStorage,
    val requestBuilder: RallaTorRequestBuilder,
    val networkManager: NetworkManager,
    val settings: SettingsProvider
)
