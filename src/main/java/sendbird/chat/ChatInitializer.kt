/*
 * Keeps process-wide chat state in one singleton: the current ChatClient, flags for whether init
 * ran and whether the database is ready, and executors for events, initialization and connection.
 * initWithConfig normalizes the cache config and passes it to initChat. initChat either reuses the
 * previous client when its key parameters match, or replaces the executors and queues an init
 * request. initDatabase later marks the database ready and reports to the listener. connect3 needs
 * isInitialized set first, getChatMain waits briefly on initExecutor for a missing client, and
 * resetInstance and clearCachedData tear state down.
 */
package sendbird.chat

import android.app.Application
import android.content.Context
import android.util.Log
import cache.config.ClearOrder
import app.review.db.AnalyticsTracker
import com.sendbird.android.exception.SendbirdException
import app.message.send.TaskCallable
import app.lambda.AppState
import app.lambda.ChatClient
import app.channel.CacheScope
import app.executor.ExecutorHelper
import app.ui.callbacks.ActionDispatcher
import app.request.CallableTask as InitRequest
import monitor.ActivityCallbacks
import listeners.ChatConnectionListener
import callback.ConnectCallback
import app.logging2.LogLevel2
import app.logging2.Logger2
import params.InitParams
import prefs.AppPreferences
import app.task.DispatchCallable
import app.strings.StringUtils
import sync.DatabaseSetupTask
import tasks.ResultUtils
import app.callbacks.TaskRunner
import app.datetime.MiscUtils.createNamedExecutor as namedExecutor
import app.participant.User
import app.common.CallbackDispatcher
import common.ComponentTracer
import app.result.DeleteFailure
import app.result.DeleteSuccess
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

object ChatInitializer {
    /**
     * Single-threaded, so connect tasks from connect3 run one at a time in submission order.
     */
    val eventExecutor: ExecutorService = namedExecutor("sbc_we", "newSingleThreadExecutor(\u2026actory(threadNamePrefix))")
    /**
     * Volatile so a client set or cleared on one thread is seen by getChatMain on any other thread
     * without extra locking.
     */
    @Volatile
    var chatMain: ChatClient? = null
    @Volatile
    var isInitialized = false
    @Volatile
    var isDatabaseSetupFinished = false
    val lifecycleCallbacks = ActivityCallbacks()

    /**
     * Replaced on every full init; the old instance is passed to ExecutorHelper.shutdown before a
     * new one is made.
     */
    var initExecutor: ExecutorService? = null
    var connectExecutor: ExecutorService? = null

    /**
     * An empty identifier is ignored; getChatMain(true) throws if no client exists yet.
     */
    fun addConnectionHandler(identifier: String, handler: ActionDispatcher) {
        Logger2.logFormatted("id: $identifier, handler: $handler")
        if (identifier.isEmpty()) return
        getChatMain(true).connectionHandlers.subscribe(handler, identifier, false)
    }


    /**
     * Clears local cached data
     */
    fun clearCachedData(context: Context, chatMain: ChatClient?): SendbirdException? {
        // Returns null when the database file is gone or absent, and also when no client can be
        // found; otherwise it returns an exception describing the failure.
        Logger2.logError("clearCachedDataBlocking")
        val deleteResult = try {
            val sdkPrefs = AppPreferences.sdkPrefs
            // The timestamp is read only when the key exists, so a missing key stays null and is
            // not written back as 0 after the reset.
            val changelogBaseTs = sdkPrefs.preferences?.let { preferences ->
                if (preferences.contains("KEY_CHANGELOG_BASE_TS")) {
                    preferences.getLong("KEY_CHANGELOG_BASE_TS", 0L)
                } else null
            }
            // preserve the changelog base timestamp across the preference reset
            prefs.PreferenceAccessors.d(sdkPrefs)
            if (changelogBaseTs != null) {
                sdkPrefs.preferences?.edit()?.putLong("KEY_CHANGELOG_BASE_TS", changelogBaseTs)?.apply()
            }

            // The passed client wins; if none is given and getChatMain throws, the method returns
            // null with the preferences already reset and the database file untouched.
            val chatMain = chatMain ?: try {
                getChatMain(false)
            } catch (e: Exception) {
                Logger2.logFormatted("clearCachedDataBlocking: chatMain is not initialized yet. ${e.message}")
                return null
            }
            // Caching jobs are stopped and the database closed before the file is deleted, so
            // nothing still writes to it.
            chatMain.stopLocalCachingJobs2(CacheScope.DB_ONLY)
            chatMain.databaseLazy.value.close2()
            Logger2.logFormatted("deleteDatabase()")
            val dbFile: File = context.getDatabasePath("sendbird_master.db")
            // A file that does not exist counts as a successful delete.
            val isDeleted = if (dbFile.exists()) {
                Logger2.logFormatted("deleteDatabase() dbFile exists")
                dbFile.delete()
            } else {
                Logger2.logFormatted("deleteDatabase() dbFile doesn't exist")
                true
            }
            DeleteSuccess(isDeleted)
        } catch (t: Throwable) {
            Logger2.logFormatted("Exception in deleting database. ${Log.getStackTraceString(t)}")
            DeleteFailure(SendbirdException(t, 0))
        }
        // DeleteSuccess(false) becomes an error with code 800700, DeleteSuccess(true) becomes
        // null, and DeleteFailure returns the wrapped exception.
        return when (deleteResult) {
            is DeleteSuccess -> {
                if (deleteResult.value != true) {
                    SendbirdException("Failed to clear cached data.", 800700)
                } else null
            }
            is DeleteFailure -> deleteResult.value as SendbirdException?
        }
    }

    /**
     * Every error is swallowed so the flags and chatMain below are always cleared, even when
     * getChatMain(false) throws because no client exists.
     */
    fun resetInstance(clearCache: CacheScope) {
        try {
            val chatMain = getChatMain(false)
            chatMain.destroy2(clearCache)
            try {
                (chatMain.context.initParams.context as? Application)?.let { app ->
                    app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                }
            } catch (ignore: Exception) {}
        } catch (ignore: Exception) {
        }
        isInitialized = false
        isDatabaseSetupFinished = false
        chatMain = null
    }

    /**
     * Throws unless initChat has set isInitialized; an empty userId is answered through a callback
     * instead of a throw, and any other id is queued on eventExecutor.
     */
    fun connect3(userId: String, handler: ConnectCallback) {
        Logger2.logFormatted("-- isInitialized=($isInitialized, $isReady)")
        if (!isInitialized) {
            Logger2.logError("SendbirdChat.init() should be called with returning true prior to connect().")
            throw RuntimeException("SendbirdChat.init() should be called with returning true prior to connect().")
        }
        when {
            userId.isEmpty() -> {
                CallbackDispatcher.dispatch(handler, ChannelType.emptyUserIdCallback)
            }
            else -> {
                ExecutorHelper.submit(eventExecutor, TaskCallable(handler, userId, null, 9))
            }
        }
    }

    /**
     * getChatMain throws when there is no client, which is reported here as CLOSED.
     */
    fun getConnectionStatus(): ConnectionState2 {
        return try {
            getChatMain(true).getConnectionState()
        } catch (e: Exception) {
            ConnectionState2.CLOSED
        }
    }

    fun getCurrentUser(): User? {
        return try {
            getChatMain(true).context.currentUser
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Synchronized on the object, so two initWithConfig calls cannot interleave their executor
     * replacement; a direct initChat call is not covered by this lock.
     */
    @Synchronized
    fun initWithConfig(initParams: InitParams, handler: ChatConnectionListener) {
        val ct = ComponentTracer
        ct.mark("chat_init_start")
        val cacheConfig = initParams.localCacheConfig
        // Sizes below 64 are raised to 64, so 10 becomes 64 and 128 stays 128.
        val maxSize = cacheConfig.maxSize.coerceAtLeast(64)

        // CUSTOM with no comparator cannot order anything, so it falls back to
        // MESSAGE_COLLECTION_ACCESSED_AT; every branch still applies the clamped maxSize.
        val localCacheConfig = when {
            (cacheConfig.clearOrder == ClearOrder.CUSTOM
                    && cacheConfig.customClearOrderComparator == null) -> {
                Logger2.logWarn("LocalCacheConfig.clearOrder is set to 'custom', but the" +
                        " LocalCacheConfig.customClearOrderComparator was not set." +
                        " SDK will use default clearOrder."
                )
                cacheConfig.copy(
                    maxSize = maxSize,
                    clearOrder = ClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
                )
            }
            else -> {
                cacheConfig.copy(
                    maxSize = maxSize
                )
            }
        }
        // componentFactory is assigned from the original after copy, so the new params carry it
        // whatever copy does with it.
        val config = initParams.copy(
            localCacheConfig = localCacheConfig,
        ).also { conf ->
            conf.componentFactory = initParams.componentFactory
        }
        initChat(config, handler)
        ct.mark("chat_init_done")
    }

    fun initChat(initParams: InitParams, handler: ChatConnectionListener) {
        // The level from initParams is applied only while the logger's current level order is
        // above DEV's.
        if (Logger2.minLevel.order > LogLevel2.DEV.order) {
            Logger2.minLevel = when(initParams.logLevel) {
                LogLevel.VERBOSE -> LogLevel2.VERBOSE
                LogLevel.DEBUG -> LogLevel2.DEBUG
                LogLevel.INFO -> LogLevel2.INFO
                LogLevel.WARN -> LogLevel2.WARN
                LogLevel.ERROR -> LogLevel2.ERROR
                LogLevel.NONE -> LogLevel2.NONE
            }.let {
                if (it == LogLevel2.INTERNAL) LogLevel2.VERBOSE else it
            }
        }

        Logger2.logInfoFormatted("init: $initParams")
        // A blank app id reports code 800100 to the handler and returns before any state is
        // changed.
        if (StringUtils.isBlank(initParams.appId)) {
            Logger2.logError("App ID should contain a valid value.")
            CallbackDispatcher.dispatch(handler, InitResult(SendbirdException("App ID should contain a valid value.", 800100)))
            return
        }

        val previous = chatMain
        Logger2.logDebug("previous chatMain exists: ${chatMain != null}")
        // Null when there is no previous client; reuse needs appId, localCacheConfig,
        // componentFactory, autoConnect and the caching flag all to match.
        val useCacheSame = previous?.context?.run {
            val previousInitParams = this.initParams
            initParams.appId == previousInitParams.appId
                    && initParams.localCacheConfig == previousInitParams.localCacheConfig
                    && initParams.componentFactory == previousInitParams.componentFactory
                    && initParams.autoConnect == previousInitParams.autoConnect
                    && initParams.useCaching == useLocalCaching.get()
        }

        if (previous != null && useCacheSame == true) {
            Logger2.logDebug("Same appId(${previous.context.initParams.appId}) & useCaching value(${previous.context.initParams.useCaching}) & localCacheConfig(${previous.context.initParams.localCacheConfig}).")
        }
        // Reuse path: the existing client and database stay, and only the mutable parameters are
        // updated in place.
        if (previous != null && useCacheSame == true) {
            Logger2.logDebug("same init. isDbOpened = ${previous.databaseLazy.value.isOpen}, isDatabaseSetupFinished = $isDatabaseSetupFinished")
            previous.context.trySetUseLocalCaching(initParams.useCaching)
            previous.context.initParams.apply {
                logLevel = initParams.logLevel
                aggregateApiDelay = initParams.aggregateApiDelay
                clearOnInit = initParams.clearOnInit
                localCacheConfig = initParams.localCacheConfig.copy()
                componentFactory = initParams.componentFactory
            }
            if (initParams.clearOnInit) {
                lifecycleCallbacks.reset()
            }
            // While the database is still opening, the answer is queued on the single-threaded
            // connectExecutor, behind the tasks already there; otherwise WITH_LOCAL_CACHE is
            // reported at once.
            if (initParams.useCaching && !isDatabaseSetupFinished /* db opening in progress */) {
                connectExecutor?.let { ExecutorHelper.submit(it, TaskRunner(handler, 13)) }
            } else {
                CallbackDispatcher.dispatch(handler, InitResult.WITH_LOCAL_CACHE)
            }
            return
        }

        // Full init path: the old executors are shut down and the client is dropped before new
        // ones are built.
        initExecutor?.let { ExecutorHelper.shutdown(it) }
        connectExecutor?.let { ExecutorHelper.shutdown(it) }
        chatMain = null
        // The current millis are added to each thread name, so executors from different init calls
        // can be told apart.
        val initThreadName = "sbc_cmce_${System.currentTimeMillis()}"
        initExecutor = namedExecutor(initThreadName, "newSingleThreadExecutor(\u2026actory(threadNamePrefix))")
        val connExecName = "sbc_ce_${System.currentTimeMillis()}"
        connectExecutor = namedExecutor(connExecName, "newSingleThreadExecutor(\u2026actory(threadNamePrefix))")

        thread { }

        val context = initParams.context
        // Removes any earlier registration of the shared callbacks object; failures are ignored.
        try {
            (context.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(
                lifecycleCallbacks)
        } catch (ignore: Exception) { }

        lifecycleCallbacks.reset()
        // The app state starts as BACKGROUND after the reset.
        lifecycleCallbacks.appState.set(AppState.BACKGROUND)

        AppPreferences.sdkPrefs.run {
            synchronized(this) {
                // The null check runs under the sdkPrefs lock, so concurrent inits see a
                // consistent value before lcp_init is submitted.
                if (AppPreferences.localCachePrefs == null) {
                    ExecutorHelper.submitNamed(
                        "lcp_init", DispatchCallable(
                        context.applicationContext)
                    )
                }
            }
        }
        AppPreferences.lifecyclePrefs.initialize(context.applicationContext)
        AppPreferences.userPrefs.initialize(context.applicationContext)

        // Clearing the flag keeps isReady false until initDatabase finishes.
        if (initParams.useCaching) {
            isDatabaseSetupFinished = false
        }

        val tracer = ComponentTracer
        tracer.commit()

        // isInitialized turns true right after this submit, before the request has run, so
        // chatMain can still be null; getChatMain covers that gap by waiting on the same executor.
        ExecutorHelper.submit(
            initExecutor, InitRequest(
            previous, context, initParams, handler, 4
        ))
        isInitialized = true
        tracer.mark("INIT_FINISHED")
    }

    /**
     * True only after init was called and database setup ended, whether it succeeded or fell back.
     */
    val isReady: Boolean get() = isInitialized && isDatabaseSetupFinished

    /**
     * The identifier is removed from the connection handlers and from all three channel handler
     * sets; the results of the last two removals are discarded.
     */
    fun removeConnectionHandler(identifier: String) {
        if (identifier.isEmpty()) return
        val chatMain = getChatMain(true)
        chatMain.connectionHandlers.unsubscribe(identifier)
        val channelManager = chatMain.getChannelManager()
        channelManager.channelHandlers.unsubscribe(identifier)
        ResultUtils.discard(channelManager.secondaryChannelHandlers.unsubscribe(identifier))
        ResultUtils.discard(channelManager.extraChannelHandlers.unsubscribe(identifier))
    }

    @JvmStatic
    fun getChatMain(openDbIfNull: Boolean): ChatClient {
        // Because initExecutor is single-threaded, DatabaseSetupTask runs after the queued init
        // request; the wait is capped at 7 seconds, and timeouts or errors fall through to the
        // null check below.
        if (chatMain == null && isInitialized) {
            try {
                ExecutorHelper.submit(initExecutor, DatabaseSetupTask(3))?.get(7L, TimeUnit.SECONDS)
            } catch (e: Exception) {
                // a missing instance is reported below
            }
        }
        return (chatMain ?: run {
            Logger2.logError("SendbirdChat instance hasn't been initialized yet. Try SendbirdChat.init().")
            throw RuntimeException("SendbirdChat instance hasn't been initialized yet. Try SendbirdChat.init().")
        }).apply {
            // An unfinished database setup is only logged, never thrown.
            if (!isDatabaseSetupFinished && openDbIfNull) {
                Logger2.logError("SendbirdChat db setup is not finished yet.")
            }
        }
    }

    /**
     * Blocks the calling thread for up to 60 seconds on a latch handed to the open-database
     * callback.
     */
    fun initDatabase(chatMain: ChatClient, context: Context, appId: String, handler: ChatConnectionListener) {
        try {
            val latch = CountDownLatch(1)
            chatMain.openDatabase(context.applicationContext, AnalyticsTracker(22, handler, latch))
            val isSuccess = latch.await(60, TimeUnit.SECONDS)
            if (!isSuccess) throw SendbirdException("Db initialize took more than 60 seconds.", 800700)
            AppPreferences.userPrefs.run {
                setAppId(appId)
                chatMain.context.initParams.localCacheConfig
                commit()
            }

            // The flag is set before the callback, so a handler that checks isReady sees true.
            isDatabaseSetupFinished = true
            CallbackDispatcher.dispatch(handler, InitResult.WITH_LOCAL_CACHE)
        } catch (e: Throwable) {
            // On any failure local caching is turned off and the cached data deleted; setup is
            // still marked finished so isReady can become true, and non-Exception throwables are
            // wrapped with code 800700.
            Logger2.logWarn("++ Changing to useLocalCache=false mode from exception:\n${ Log.getStackTraceString(e) }")
            chatMain.context.trySetUseLocalCaching(false)
            clearCachedData(context, chatMain)
            isDatabaseSetupFinished = true
            CallbackDispatcher.dispatch(handler, InitResult(e as? Exception ?: SendbirdException(e, 800700)))
        }
    }
}
