package app.socket

import common.ComponentTracer
import app.lambda.SessionContext
import app.launch.IndexedRunnable
import app.logging2.Logger2
import prefs.AppPreferences
import app.request.ApiTransport
import app.stats2.StatUploader
import com.bumptech.glide.c_2
import kj.H_2
import kj.I_2
import kj.s_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

internal class ConnectionManager(
    val context: SessionContext,
    apiHost: String,
    val config: StatUploader
) {

    var apiHost: String
    private val transport: s_2 = ApiTransport(context.initParams.networkConfig)
    /**
     * Built on first use. Building longClient or backSyncClient forces this client to be built
     * first.
     */
    val defaultClient = lazy {
        val builder = H_2()
        builder.c.add(lj.a.a)
        builder.b(transport)
        val proxySelector = DefaultProxySelector()
        // a different proxy selector invalidates the cached routes
        if (proxySelector != builder.n) {
            builder.D = null
        }
        builder.n = proxySelector
        I_2(builder)
    }
    private val longClient = lazy {
        val builder = defaultClient.value.a()
        // Both limits are 60,000 ms, which is 60 seconds.
        builder.A = nj.c_2.b(60_000L, TimeUnit.MILLISECONDS)
        builder.c(60_000L, TimeUnit.MILLISECONDS)
        I_2(builder)
    }
    private val backSyncClient = lazy {
        I_2(defaultClient.value.a())
    }
    /**
     * The first read of clientMap builds all three clients at once.
     */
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

        // A host saved under KEY_CURRENT_API_HOST wins; the constructor argument is used only when
        // nothing is stored.
        this.apiHost = c_2.k(
            AppPreferences.preferences,
            "KEY_CURRENT_API_HOST"
        ) ?: apiHost

        ComponentTracer.trace("ac2")
    }

    fun evictAllConnections() {
        Logger2.logFormatted("Evict all connections.")
        try {
            // The work runs on a new thread so the caller is not blocked. A failure to start that
            // thread is swallowed.
            Thread(IndexedRunnable(this, 9)).start()
        } catch (ignored: Throwable) {

        }
    }

}
