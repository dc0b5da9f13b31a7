package params

import android.content.Context
import app.core.component.MainComponentFactory
import cache.config.LocalCacheConfig
import sendbird.chat.LogLevel

/**
 * What the chat SDK starts with. The one-argument form reads the app id the server handed out,
 * kept under "sendbird_app_id" in the app's preferences; a blank id makes the start fail.
 */
data class InitParams(
    val appId: String,
    val context: Context,
    var useCaching: Boolean = false,
    var logLevel: LogLevel = LogLevel.WARN,
    var localCacheConfig: LocalCacheConfig = LocalCacheConfig(),
    var aggregateApiDelay: Long = 0L,
    var clearOnInit: Boolean = false,
    val autoConnect: Boolean = true,
    val activateLifecycleTracking: Boolean = true,
    val appVersion: String? = null,
) {
    constructor(context: Context) : this(
        context.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE)
            .getString("sendbird_app_id", null) ?: "",
        context.applicationContext ?: context
    )

    // Not part of copy(): whoever copies carries it over.
    var componentFactory: MainComponentFactory = MainComponentFactory()

    // What the API client's call listener reports; also carried over by whoever copies.
    var networkConfig: NetworkConfig = NetworkConfig()

    val useLocalCaching: Boolean
        get() = useCaching

    // The local cache config as the cache size reduction names it.
    val cacheConfig: LocalCacheConfig
        get() = localCacheConfig
}
