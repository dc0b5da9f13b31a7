/*
 * Builds a ChatClient by creating its parts in dependency order. First a NetworkMonitor over the
 * system ConnectivityManager, then a SessionContext on top of it, then a TaskHolder. Last come an
 * AnalyticsTracker and a SessionManagerImpl, which both take the context and the task holder. The
 * same TaggedHolder, NetworkMonitor and TaskHolder instances go to several parts, so those parts
 * share them. ComponentTracer marks each step with a short label. The four store providers default
 * to StoreModules values and are passed unchanged to ChatClient.
 */
package app.core.component

import android.content.Context
import android.net.ConnectivityManager
import app.collections.ScreenshotListener
import app.lambda.AppState
import app.lambda.ChatClient
import app.lambda.SessionContext
import app.launch.TaggedHolder
import app.review.db.AnalyticsTracker
import app.support.TaskHolder
import session.SessionManagerImpl
import common.ComponentTracer
import params.InitParams
import monitor.ActivityCallbacks
import monitor.NetworkMonitor

data class MainComponentFactory(
    private val storeA: ScreenshotListener = StoreModules.storeA,
    private val storeB: ScreenshotListener = StoreModules.storeB,
    private val storeC: ScreenshotListener = StoreModules.storeC,
    private val storeD: ScreenshotListener = StoreModules.storeD,
    ) {
    fun buildMainComponent(initParams: InitParams, applicationStateHandler: ActivityCallbacks): ChatClient {
        ComponentTracer.trace("a")
        val sharedPrefHandler = TaggedHolder(true)
        ComponentTracer.trace("b")
        // If getSystemService returns null, this cast throws before any part is built.
        val connectivityManager = initParams.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        ComponentTracer.trace("c")
        val networkMonitor = NetworkMonitor(connectivityManager)
        ComponentTracer.trace("d")
        // cacheEnabled is true when the state handler is unavailable or reports FOREGROUND. An
        // available handler in any other state gives false.
        val sessionContext = SessionContext(
            initParams = initParams,
            networkMonitor = networkMonitor,
            socketManager = sharedPrefHandler,
            cacheEnabled = !applicationStateHandler.isAvailable || applicationStateHandler.state.get() == AppState.FOREGROUND
        )
        ComponentTracer.trace("e")
        val taskHolder = TaskHolder()
        ComponentTracer.trace("f")
        val sendbirdAnalyticsTracker = AnalyticsTracker(
            sessionContext,
            taskHolder
        )
        ComponentTracer.trace("g")
        val sendbirdSessionManager = SessionManagerImpl(
            context = initParams.context,
            sessionContext = sessionContext,
            taskHolder = taskHolder,
        )
        ComponentTracer.trace("h")
        ComponentTracer.trace("scm_main_create")
        val sendbirdMain = ChatClient(
            appId = initParams.appId,
            applicationStateHandler = applicationStateHandler,
            networkMonitor2 = networkMonitor,
            socketManager = sharedPrefHandler,
            context = sessionContext,
            eventBus = taskHolder,
            pushDispatcher = sendbirdSessionManager,
            analyticsTracker = sendbirdAnalyticsTracker,
            requestQueueProvider = storeA,
            apiClientProvider = storeB,
            webSocketClientProvider = storeC,
            dbProvider = storeD
        )
        ComponentTracer.trace("scm_main_create_done")
        ComponentTracer.trace("i")
        return sendbirdMain
    }

    // The hash covers only the first three stores.
    override fun hashCode(): Int {
        // storeD is not included, so two factories that differ only in storeD get the same hash.
        // The generated equals still compares all four stores and tells them apart.
        var result = storeA.hashCode()
        result = 31 * result + storeB.hashCode()
        result = 31 * result + storeC.hashCode()
        return result
    }
}
