/*
 * Holds the session's API host and lazily builds the OkHttp clients used for API calls. The
 * default client has the pass-through interceptor, the ApiTransport event listener and
 * DefaultProxySelector. The long and back-sync clients come from its newBuilder, so they share
 * those settings. Reading clientMap builds all three, keyed by ClientType value.
 */
package app.socket

import common.ComponentTracer
import app.lambda.SessionContext
import app.launch.IndexedRunnable
import app.logging2.Logger2
import prefs.AppPreferences
import app.request.ApiTransport
import app.stats2.StatUploader
import prefs.PreferenceAccessors
import okhttp3.OkHttpClient.Builder as H_2
import okhttp3.OkHttpClient as I_2
import okhttp3.EventListener as s_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

internal class ConnectionManager(
    val context: SessionContext,
    apiHost: String,
    val config: StatUploader
) {

    var apiHost: String
    private val transport: s_2 = ApiTransport(context.initParams.networkConfig)
    val defaultClient = lazy {
        val builder = H_2()
        builder.interceptors().add(PassThroughInterceptor.INSTANCE)
        builder.eventListener(transport)
        val proxySelector = DefaultProxySelector()
        // a different proxy selector invalidates the cached routes
        builder.proxySelector(proxySelector)
        builder.build()
    }
    private val longClient = lazy {
        val builder = defaultClient.value.newBuilder()
        // Only reads and writes get 60 seconds here; every other setting comes from the default
        // client.
        builder.writeTimeout(60_000L, TimeUnit.MILLISECONDS)
        builder.readTimeout(60_000L, TimeUnit.MILLISECONDS)
        builder.build()
    }
    private val backSyncClient = lazy {
        defaultClient.value.newBuilder().build()
    }
    val clientMap = lazy {
        mapOf(
            ClientType.DEFAULT.value to defaultClient.value,
            ClientType.LONG.value to longClient.value,
            ClientType.BACK_SYNC.value to backSyncClient.value
        )
    }

    val ackMaps = lazy { ConcurrentHashMap<Any, Any>() }

    init {
        ComponentTracer.trace("ac1")

        // A stored KEY_CURRENT_API_HOST value wins, and the constructor argument is used only when
        // the lookup returns null.
        this.apiHost = PreferenceAccessors.k(
            AppPreferences.preferences,
            "KEY_CURRENT_API_HOST"
        ) ?: apiHost

        ComponentTracer.trace("ac2")
    }

    fun evictAllConnections() {
        Logger2.logFormatted("Evict all connections.")
        try {
            // The work runs on a new thread; any Throwable from starting it is caught, so this
            // call never throws.
            Thread(IndexedRunnable(this, 9)).start()
        } catch (ignored: Throwable) {

        }
    }

}
