package app.lambda

import android.os.Build

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import app.launch.TaggedHolder as ApplicationStateMonitor
import monitor.NetworkMonitor as NetworkReceiver
import app.connection.state.ReconnectState
import params.InitParams
import app.participant.User
import app.request.CompressionType
import app.request.RequestManager
import app.sendbird.UserSession
import app.launch.TaggedHolder

class SessionContext(
    val initParams: InitParams,
    val networkMonitor: NetworkReceiver,
    socketManager: TaggedHolder,
    cacheEnabled: Boolean
) {
    val socketManager: ApplicationStateMonitor = socketManager

    var cacheEnabled: Boolean = cacheEnabled

    val useLocalCaching = AtomicBoolean(initParams.useLocalCaching)

    val sdkVersion = "4.22.0"

    // The init params as the cache and sync steps name them.
    val sdkContext: InitParams
        get() = initParams

    val osVersion = Build.VERSION.SDK_INT.toString()
    val userAgentComponents = lazy { ConcurrentHashMap<UserAgentComponent, String>() }
    val sdkInfo = lazy { ConcurrentHashMap<String, String>() }

    var currentUser: User? = null

    var currentUserId = ""

    val shortAppId: String?
        get() {
            val value = initParams.appVersion
            val shortAppId = if (value != null) {
                // Keeps at most the first 30 characters. A 45 character value becomes 30, and a 10
                // character value is unchanged.
                value.substring(0, Math.min(value.length, 30))
            } else {
                null
            }
            return shortAppId
        }

    var reconnectState: ReconnectState = ReconnectState()

    // The application's settings from the last login, and the feature keys they switch on
    @Volatile
    var appInfo: sendbird.chat.AppInfo? = null

    val sdkFeatures: List<String>?
        get() = appInfo?.getFeatureKeys()

    /** Whether a dropped connection may reconnect by itself. */
    @Volatile
    var reconnectAllowed: Boolean = true

    /** Whether a connection's login may go on to the user's callbacks (allowed unless turned off). */
    val connectionAllowed = AtomicBoolean(true)

    var expiryMillis: Long = Long.MAX_VALUE

    val destroyed = AtomicBoolean(false)

    val autoConnect: Boolean = true

    var userSession: UserSession? = null

    val retryPolicy: RetryPolicy = RetryPolicy()

    lateinit var requestQueue: RequestManager

    // The connection options the connection states read
    val options = Options()

    class Options {
        /** How long the socket stays up after the app goes to the background (ms); 500 or less closes it at once. */
        @Volatile
        var backgroundTimeoutMillis: Long = 500L
    }

    /** The request queue, for the callers that ask for it as a call. */
    fun requestQueue(): RequestManager = requestQueue

    val isLocalCachingEnabled: Boolean
        get() = this.useLocalCaching.get() && this.initParams.localCacheConfig.enabled

    val compressionType: CompressionType = CompressionType.GZIP


    /**
     * Only currentUser decides this; currentUserId is not checked.
     */
    fun isLoggedOut(): Boolean {
        return currentUser == null
    }

    /**
     * Produces "Android/" plus the core value, then "/" plus each component's value.
     * ConcurrentHashMap gives no fixed order for the components.
     */
    fun buildUserAgent(): String {
        val sb = StringBuilder("Android/")
        sb.append(UserAgentComponent.Core.getValue(sdkVersion))

        userAgentComponents.value.entries.forEach {
            sb.append("/")
            sb.append(it.key.getValue(it.value))
        }

        return sb.toString()
    }

    /**
     * Returns true only when the value actually changes. Setting the value it already has returns
     * false and changes nothing.
     */
    fun trySetUseLocalCaching(useLocalCaching: Boolean): Boolean =
        this.useLocalCaching.compareAndSet(!useLocalCaching, useLocalCaching)


}
