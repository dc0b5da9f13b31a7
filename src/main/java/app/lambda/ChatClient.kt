/*
 * Wires the chat client's services together and reacts to connection commands. The constructor
 * sets up lazily built services (request queue, channel manager, stat uploader, database, socket
 * client) through index-selected factory objects. It subscribes the client to app-state and
 * network listeners and registers components on the event bus. createSession builds a connection
 * state manager and stores it as the current session, which closeSession, getConnectionState and
 * handleLogout2 then read. onEvent2 starts or stops local caching jobs as connect, disconnect and
 * logout commands arrive, and destroy2 tears everything down.
 */
package app.lambda

import android.content.Context
import android.os.Build
import android.util.Log

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.LocalCacheStat

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue

import kotlin.jvm.internal.Ref

import app.review.db.AnalyticsTracker
import monitor.ActivityCallbacks
import monitor.NetworkMonitor as NetworkReceiver
import app.channel.ChatCache
import app.channel.CacheScope as ClearCache
import app.channel.DatabaseHelper
import app.channel.DatabaseHelper2
import app.chat.commands.ConnectedCommand
import chat.commands.ConnectingCommand
import app.chat.commands.DisconnectedCommand
import app.chat.commands.ExternalDisconnectedCommand
import app.chat.commands.LifecycleCommand
import chat.commands.LogoutCommand
import app.chat.commands.NetworkCommand
import app.chat.commands.ReconnectedCommand
import app.chat.commands.ReconnectingCommand
import app.chat.commands.SessionCommand
import app.chat.commands.SocketCommand
import app.chat.reconnect.ConnectedState
import app.chat.reconnect.ConnectingState
import app.chat.reconnect.ConnectionEventListener as ConnectionState
import app.chat.reconnect.ExternalDisconnectedState
import app.chat.reconnect.InitializedState
import app.chat.reconnect.InternalDisconnectedState
import app.chat.reconnect.LogoutState
import app.chat.reconnect.ReconnectingState
import app.checks.Checks
import app.collections.ScreenshotListener
import app.concurrent.SafeExecutor
import common.ComponentTracer as Tracer
import connect.WebSocketClient
import app.connection.state.ConnectParams
import connection.state.ConnectionStateManager
import app.datetime.MiscUtils
import app.executor.ExecutorHelper
import app.groupchannel.BaseChannelDaoImpl
import app.groupchannel.ChannelManager
import app.background.tasks.CallableTask
import app.logging2.LogTag
import app.logging2.Logger2
import app.message.send.MessageDaoImpl
import app.openchannel.OpenChannelRegistry
import app.participant.User
import prefs.AppPreferences
import app.push.PushHelper
import app.push.PushTokenStatus
import app.request.RequestManager
import sendbird.chat.ChatInitializer as ConnectionDetector
import sendbird.chat.ConnectionState2
import session.SessionManagerImpl
import app.socket.ApiCommandRouter
import app.stats2.StatUploader
import app.support.TaskHolder
import app.task.CommandHandler
import app.launch.TaggedHolder
import callback.ConnectCallback
import threads.NamedThreadFactory
import user.data.UserDao
import app.util.ListUtils
import chat.channel.OpenChannel
import chat.commands.Command

/**
 * Implements CommandHandler so the event bus can hand commands to onEvent2, and SessionConnection,
 * whose connection properties below all forward to connectionDispatcher.
 */
class ChatClient(
    appId: String,
    applicationStateHandler: ActivityCallbacks,
    networkMonitor2: NetworkReceiver,
    socketManager: TaggedHolder,
    context: SessionContext,
    eventBus: TaskHolder,
    pushDispatcher: SessionManagerImpl,
    analyticsTracker: AnalyticsTracker,
    requestQueueProvider: ScreenshotListener,
    apiClientProvider: ScreenshotListener,
    webSocketClientProvider: ScreenshotListener,
    dbProvider: ScreenshotListener,
) : CommandHandler, SessionConnection {
    /**
     * The current connection state manager. createSession sets it, closeSession sets it back to
     * null, and null is reported as CLOSED by getConnectionState.
     */
    internal var session: ConnectionStateManager? = null
    val context: SessionContext = context

    val applicationState: ActivityCallbacks = applicationStateHandler
    val networkMonitor: NetworkReceiver = networkMonitor2
    val socketManager: TaggedHolder = socketManager

    val eventBus: TaskHolder = eventBus
    val pushDispatcher: SessionManagerImpl = pushDispatcher
    /**
     * A separate SessionManagerImpl from the injected pushDispatcher. init makes this client its
     * delegate and ties the session, socket, network, lifecycle and reconnected command classes to
     * it.
     */
    val connectionDispatcher: SessionManagerImpl = SessionManagerImpl(context)

    override val connectionId: String
        get() = connectionDispatcher.connectionId

    override val isConnected: Boolean
        get() = connectionDispatcher.isConnected

    override fun submitTask(taskId: Int): Future<*> = connectionDispatcher.submitTask(taskId)

    override val isConnecting: Boolean
        get() = connectionDispatcher.isConnecting

    override val isReconnecting: Boolean
        get() = connectionDispatcher.isReconnecting

    /** The key of the last login (LOGI), which the login state keeps in the context's currentUserId. */
    override val sessionKey: String?
        get() = context.currentUserId.ifEmpty { null }

    /**
     * Each lazy hands an index to a shared factory class that picks what to build: ServiceProvider
     * index 2 gives the StatUploader and index 0 the ChannelManager. Values are typed Any and cast
     * in the accessors, so a mismatched index fails with ClassCastException on first use.
     */
    val statUploaderLazy: Lazy<Any> = lazy(ServiceProvider(this, 2))
    val channelManagerLazy: Lazy<Any> = lazy(ServiceProvider(this, 0))
    private val lazy2 = lazy(ServiceProvider(this, 3))
    private val lazy3 = lazy(ServiceProvider(this, 1))
    val apiClientLazy = lazy(ApiClientFactory(apiClientProvider, this, appId, 0))
    val commandRouterLazy = lazy(MultiTaskLambda(0, this, analyticsTracker))
    val webSocketClientLazy: Lazy<Any> = lazy(ServiceFactory(webSocketClientProvider, this, 2))
    /**
     * Building the request queue forces commandRouterLazy, since the RequestManager is constructed
     * with the router.
     */
    val requestQueueLazy: Lazy<Any> = lazy(ServiceFactory(requestQueueProvider, this, 1))
    /**
     * Executor that setupLocalCachingAndNotify submits its local-caching work to.
     */
    val dbExecutor: ExecutorService =
        MiscUtils.createNamedExecutor("scm-dbt", "newSingleThreadExecutor(…actory(threadNamePrefix))")
    val commandExecutor: SafeExecutor =
        SafeExecutor(MiscUtils.createNamedExecutor("scm-ce", "newSingleThreadExecutor(…actory(threadNamePrefix))"))
    /**
     * ServiceFactory index 0 builds a DatabaseHelper here; databaseLazy and destroy2 cast this
     * value to that type.
     */
    val chatCacheLazy: Lazy<Any> = lazy(ServiceFactory(dbProvider, this, 0))

    /**
     * context.requestQueue is lateinit, so it must be assigned before any other code reads it, or
     * that read throws UninitializedPropertyAccessException. statUploader() here is also the first
     * use that builds the stat uploader.
     */
    init {
        Executors.newSingleThreadExecutor(NamedThreadFactory("scm-ce", 1))

        Tracer.mark("scm0")
        connectionDispatcher.delegate = this
        Tracer.mark("scm1")
        applicationStateHandler.listeners.subscribe(this)
        Tracer.mark("scm2")
        context.requestQueue = requestQueue()
        Tracer.mark("scm3")
        // Records the current local-caching setting as a stat as soon as the uploader exists.
        statUploader().append(LocalCacheStat(context.useLocalCaching.get()))

        Tracer.mark("scm4")
        networkMonitor2.listeners.subscribe(this)
        Tracer.mark("scm5")
        // Registration needs the Android Context from the init params; destroy2 undoes it with the
        // matching API-level branch.
        networkMonitor2.register(context.initParams.context)
        Tracer.mark("scm6")
        networkMonitor2.refresh(null)
        Tracer.mark("scm7")

        // After these registrations, each registerFor call ties one command class to a list
        // holding only connectionDispatcher.
        eventBus.register(requestQueue())
        eventBus.register(connectionDispatcher)
        eventBus.register(channelManager())
        eventBus.register(pushDispatcher)
        eventBus.register(statUploader())
        eventBus.register(this)

        eventBus.registerFor(
            SessionCommand::class.java, ListUtils.listOf(connectionDispatcher)
        )
        eventBus.registerFor(
            SocketCommand::class.java, ListUtils.listOf(connectionDispatcher)
        )
        eventBus.registerFor(
            NetworkCommand::class.java,
            ListUtils.listOf(connectionDispatcher)
        )
        eventBus.registerFor(
            LifecycleCommand::class.java, ListUtils.listOf(connectionDispatcher)
        )
        eventBus.registerFor(
            ReconnectedCommand::class.java,
            ListUtils.listOf(connectionDispatcher)
        )
        Tracer.mark("scm8")
    }

    /**
     * The first call builds the ChannelManager, which in turn forces the request queue, database
     * and stat uploader lazies.
     */
    internal fun channelManager(): ChannelManager = channelManagerLazy.value as ChannelManager

    // The client as the SDK's entry point and session steps read it: connection handlers, database, channel manager, connection
    // state, closing flag, session side, event bus
    val connectionHandlers: TaggedHolder
        get() = socketManager

    /**
     * An unchecked view of chatCacheLazy. It is valid because ServiceFactory index 0 returns a
     * DatabaseHelper.
     */
    @Suppress("UNCHECKED_CAST")
    internal val databaseLazy: Lazy<DatabaseHelper>
        get() = chatCacheLazy as Lazy<DatabaseHelper>

    internal fun getChannelManager(): ChannelManager = channelManager()

    internal val connectionStateManager: ConnectionStateManager?
        get() = session

    val eventDispatcher: TaskHolder
        get() = eventBus

    val closingState = ClosingState()
    val sessionManager: SessionManagerImpl get() = connectionDispatcher

    /** Set while the client closes its session (a revoked session's disconnect). */
    class ClosingState : java.util.concurrent.atomic.AtomicBoolean() {
        fun update(closing: Boolean) = set(closing)
    }

    fun requestQueue(): RequestManager = requestQueueLazy.value as RequestManager

    internal fun statUploader(): StatUploader = statUploaderLazy.value as StatUploader

    /**
     * Builds a new ConnectionStateManager for the given session id and key and makes it the
     * current session. An earlier session is not closed or unregistered here; the field is simply
     * overwritten.
     */
    internal fun createSession(
        sessionId: String,
        keyId: String,
        wssUrl: String?
    ): ConnectionStateManager {
        val webSocketClient = webSocketClientLazy.value as WebSocketClient
        // When wssUrl is null, the default address puts the app id into a fixed socket host
        // template, so app id A1 gives a host starting with ws-A1.
        val appId = context.initParams.appId
        // The one address setting (BackendUrl) stands in for the host when it is set.
        val wssString = wssUrl ?: com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl.of("wss://ws-$appId.sendbird.com")
        val connectParams = ConnectParams(keyId, wssString)
        val analyticsTracker = AnalyticsTracker(statUploader())

        val connectionStateManager = ConnectionStateManager(
            context,
            sessionId,
            eventBus,
            webSocketClient,
            connectParams,
            pushDispatcher,
            analyticsTracker,
            this,
            socketManager,
        ).also {
            // Rebinds the request queue's reconnect hook to the newest manager, so the queue calls
            // this manager's reconnectIfDisconnected rather than an older one's.
            requestQueue().reconnectHandler = it::reconnectIfDisconnected
            eventBus.register(it)
            // The client's session is the newest one (its state, refresh and close read it).
            session = it
        }

        return connectionStateManager
    }

    /**
     * Tears down in a fixed order. It disposes the handlers and push delegate, stops caching jobs
     * with the given clear scope, and closes the session. It then shuts down the channel manager's
     * dispatchers and executors, the stat collectors, the command router, the listener
     * subscriptions and the network callback. The database is closed last, after the
     * cache-clearing steps that use it.
     */
    fun destroy2(clearCache: ClearCache) {
        this.socketManager.dispose()
        (this.pushDispatcher.delegate as TaggedHolder).dispose()
        Logger2.debug("SendbirdChatMain destroy called")
        stopLocalCachingJobs2(clearCache)
        closeSession()

        val chatMgr = channelManager()
        Logger2.debug("destroy")
        // The handler list is copied and cleared under its own lock, so code that also
        // synchronizes on it cannot add or remove handlers halfway through. The copy is walked
        // afterwards.
        synchronized(chatMgr.handlers) {
            val allHandlers = chatMgr.handlers.toList()
            chatMgr.handlers.clear()
            for (handler in allHandlers) {
                Checks.ensureInstance(handler)
            }
        }
        val diskCache = chatMgr.getDb()
        Logger2.debug("stopSyncManagers() called")
        diskCache.stopChannelSync()
        diskCache.stopMessageSync()
        chatMgr.channelDispatcher.dispose()
        chatMgr.messageDispatcher.dispose()
        chatMgr.userDispatcher.dispose()
        chatMgr.connectionDispatcher.dispose()
        chatMgr.syncDispatcher.dispose()
        // shutdownNow interrupts running tasks and drops queued ones without running them.
        chatMgr.executor.shutdownNow()
        chatMgr.syncExecutor.shutdownNow()

        val stat2 = statUploader()
        Logger2.debug("destroy")
        stat2.executor.shutdownNow()

        // Each collector has its own executor and store, so each one is stopped and closed
        // separately.
        for (collector in stat2.collectors.values) {
            Logger2.debug("destroy(${collector.key})")
            collector.executor.shutdownNow()
            collector.store.close()
        }

        (commandRouterLazy.value as ApiCommandRouter).cancelAll()
        eventBus.unregister(this)

        applicationState.listeners.unsubscribe(this)
        networkMonitor.listeners.unsubscribe(this)

        val networkMonitor2 = networkMonitor
        val appContext = context.initParams.context
        try {
            // API 26 and above use the ConnectivityManager callback; older levels use a broadcast
            // receiver. Unregistering something that is not registered throws
            // IllegalArgumentException, which the catch only logs.
            if (Build.VERSION.SDK_INT >= 26) {
                networkMonitor2.connectivityManager.unregisterNetworkCallback(networkMonitor2.networkCallback)
            } else {
                appContext.unregisterReceiver(networkMonitor2.networkReceiverForUnder26)
            }
        } catch (e2: Exception) {
            Logger2.info("unregisterNetworkCallback fails: ${e2.message}")
        }

        (chatCacheLazy.value as DatabaseHelper).close2()
    }

    /**
     * With no session it only leaves the field null. Otherwise the manager is unregistered from
     * the event bus before destroy, so it gets no further commands.
     */
    fun closeSession() {
        Logger2.info("destroy CSM: $session")
        val session = this.session
        if (session != null) {
            eventBus.unregister(session)
            session.destroy()
        }
        this.session = null
    }

    /**
     * Maps the session's state to a public value. For example, LoginState gives OPEN and
     * ReconnectingState gives CONNECTING. No session and any state not listed give CLOSED.
     */
    fun getConnectionState(): ConnectionState2 {
        val session = this.session
        val state: ConnectionState? = session?.state?.get()
        return when (state) {
            // The logged-in state (LoginState) is the connected one.
            is ConnectedState, is app.chat.reconnect.LoginState -> {
                ConnectionState2.OPEN
            }

            is ConnectingState, is ReconnectingState -> {
                ConnectionState2.CONNECTING
            }

            is InitializedState, is InternalDisconnectedState, is ExternalDisconnectedState, is LogoutState, null -> {
                ConnectionState2.CLOSED
            }

            else -> ConnectionState2.CLOSED
        }
    }

    /**
     * Dispatches on command type. Logout clears the user and caches. Disconnects stop caching jobs
     * without clearing anything. Connected commands check the push token status, and reconnects
     * also restart caching and re-enter cached open channels. The callback function runs last for
     * every command, including ones that match no branch.
     */
    override fun onEvent2(command: Command, function: () -> Unit) {
        Logger2.debug("onEvent() called with: command = [$command]")
        if (command is LogoutCommand) {
            this.handleLogout2()

        } else {
            val z = command is DisconnectedCommand
            // ExternalDisconnectedCommand is compared by equality as a single object, while
            // DisconnectedCommand is matched by type.
            if (z || command == ExternalDisconnectedCommand) {

                Logger2.info(
                    "handleDisconnect : ${
                        session?.sessionId
                    }"
                )

                stopLocalCachingJobs2(ClearCache.NONE)
            } else if (command is ConnectedCommand) {
                // A ReconnectedCommand only reaches this branch when it is also a
                // ConnectedCommand.
                if (command is ReconnectedCommand) {

                    // The connect id is only a log tag, for example Re-123456789. A null exception
                    // lets sync and auto-resend start.
                    startLocalCachingJobs2(null, "Re-${System.nanoTime()}")

                    // Takes a snapshot under the cache lock, so entering channels happens without
                    // holding that lock.
                    val openChannels = synchronized(OpenChannel.cachedChannels) {
                        OpenChannel.cachedChannels.values.toList()
                    }

                    Logger2.debug("Enter open channels: ${openChannels.size}")

                    // The cache flag is read from the instance that getChatMain(true) returns, not
                    // from this client's context.
                    val isActivated = ConnectionDetector.getChatMain(true).context.cacheEnabled
                    if (isActivated) {
                        val failedChannels = ArrayList<OpenChannel>()

                        // Channels whose enter throws are collected and removed from the registry
                        // after the loop, so one failure does not stop the rest from being
                        // entered.
                        for (openChannel in openChannels) {
                            try {
                                OpenChannelRegistry.enter(openChannel)
                            } catch (e2: Exception) {
                                failedChannels.add(openChannel)
                            }
                        }
                        for (openChannel in failedChannels) {
                            OpenChannelRegistry.remove(openChannel.channelUrl)
                        }

                    }

                }

                val tokenStatus = PushHelper.tokenStatus
                Logger2.debug(">> SendbirdPushHelper::retryPendingAction() tokenStatus : $tokenStatus")
                if (tokenStatus.get() == PushTokenStatus.NeedToRegisterPushToken) {
                    Logger2.debug("registerPushToken. handler: null")

                }

            } else if (command !is ConnectingCommand) {
                if (command is ReconnectingCommand) {
                    // Ignored
                }
            }

        }

        function.invoke()
    }

    /**
     * Clearing the user makes isLoggedOut() true, which keeps startLocalCachingJobs2 from running
     * later. The session is closed, then both memory and DB caches are cleared, and the USER
     * preferences are reset.
     */
    fun handleLogout2() {
        Logger2.info("handleLogout()")
        context.currentUserId = ""
        context.currentUser = null
        val session = this.session
        if (session != null) {
            this.closeSession()
        }
        stopLocalCachingJobs2(ClearCache.DB_AND_MEMORY)
        prefs.PreferenceAccessors.d(AppPreferences.USER)
    }

    /**
     * Runs under the database object's lock, so concurrent callers open it at most once. Each
     * successful path counts the tracker's latch down once, releasing a waiter whether the
     * database was already open or just opened. An exception while building the helper skips the
     * countdown and propagates to the caller.
     */
    fun openDatabase(context: Context, tracker: AnalyticsTracker) {
        val chatMgr = channelManager()
        val diskCache = chatMgr.getDb()
        val database = diskCache.database
        synchronized(database) {
            val tag = LogTag.DB
            Logger2.debugTag(
                tag,
                ">> DB::open(), isOpened: ${database.isOpen}"
            )

            Logger2.debug(">> SendbirdChat database onStarted")
            if (database.isOpen) {

                Logger2.debugTag(
                    tag,
                    "++ database is already opened"
                )
                Logger2.debug(">> SendbirdChat database onCompleted")
                (tracker.latch as CountDownLatch).countDown()

            } else {
                val helper = DatabaseHelper2(context, tracker)
                // The same pair of writable and readable handles is shared by all three DAOs.
                val writableDatabase = helper.writableDatabase
                val readableDatabase = helper.readableDatabase
                database.sessionCache = BaseChannelDaoImpl(writableDatabase, readableDatabase)
                database.store = MessageDaoImpl(writableDatabase, readableDatabase)
                database.syncer = UserDao(writableDatabase, readableDatabase)
                database.dbHelper = helper
                // isOpen is set only after every DAO and the helper are assigned, so a later
                // caller that sees it true finds them in place.
                database.isOpen = true
                Logger2.debug(">> SendbirdChat database onCompleted")
                (tracker.latch as CountDownLatch).countDown()
            }
        }
    }

    /**
     * Saves the API host only when both a user and a host came back. Without local caching, the
     * handler is called right away on the caller's thread. Otherwise the rest runs as
     * Function0Impl on dbExecutor. If submitOrNull returns null, the handler is called here
     * instead. A null handler means nothing is called on these paths.
     */
    fun setupLocalCachingAndNotify(
        user: User?,
        apiHost: String?,
        e2: SendbirdException?,
        connectId: String,
        connectHandler: ConnectCallback?,

        ) {
        Logger2.debug(
            "[$connectId] >> setupLocalCachingDataAndNotify(). useLocalCaching: %s, e: %s",
            context.useLocalCaching.get(),
            Log.getStackTraceString(e2)
        )

        if (user != null && apiHost != null) {
            prefs.PreferenceAccessors.q(AppPreferences, "KEY_CURRENT_API_HOST", apiHost)
        }

        if (!context.useLocalCaching.get()) {
            if (connectHandler != null) {
                connectHandler.onConnected(user, e2)
                return
            }
            return
        }

        val function0Impl =
            Function0Impl(this, e2, connectId, connectHandler, user, 0)
        if (ExecutorHelper.submitOrNull(dbExecutor, function0Impl) == null && connectHandler != null) {
            connectHandler.onConnected(user, e2)
            return
        }


    }

    /**
     * Runs only with local caching on and a user logged in. The first run after a load reset loads
     * the database, queues pending messages to the auto resender, marks the data as loaded and
     * checks the database file size. Sync and auto-resend start only when no exception was passed.
     */
    fun startLocalCachingJobs2(e: SendbirdException?, connectId: String) {
        Logger2.info("[$connectId] startLocalCachingJobs(), exception: $e, useLocalCache: ${context.useLocalCaching.get()}, isLoggedOut: ${context.isLoggedOut()}")
        Logger2.debug("[$connectId] startLocalCachingJobs(), exception: ${Log.getStackTraceString(e)}")

        if (context.useLocalCaching.get() && !context.isLoggedOut()) {
            val channelMgr = channelManager()
            Logger2.info("[$connectId] startLocalCachingJobs(), exception: $e")
            Logger2.logException(e)
            if (!channelMgr.loadedFromDb.get()) {
                Logger2.debug("[$connectId] loading from db")

                channelMgr.getDb().loadFromDatabase(channelMgr.context.isLocalCachingEnabled)

                val autoResender = channelMgr.getMessageManager().autoResender
                if (autoResender != null) {
                    val list = (autoResender.channelManager as ChannelManager).getDb().messageDao.loadPendingMessages()
                    (autoResender.queue as LinkedBlockingQueue<Any?>).addAll(list)
                }

                channelMgr.loadedFromDb.set(true)
                val diskCache = channelMgr.getDb()
                synchronized(diskCache) {
                    // Captured by the size-reduction task
                    val ref = Ref.LongRef()
                    val appContext = diskCache.session.initParams.context
                    // File.length() returns 0 for a missing file, so no reduction starts. For
                    // example, a 60 MB file against a 50 MB limit starts the task. isClearing is
                    // set before the task launches, so a second call made meanwhile does not start
                    // another.
                    ref.element =
                        appContext.getDatabasePath("sendbird_master.db").length()
                    Logger2.info("reduceDbSizeIfExceedsMaxSize. dbSize: ${ref.element}, maxDbSizeB: ${diskCache.maxSizeBytes}, emptying: ${diskCache.isClearing.get()}")
                    if (!diskCache.isClearing.get() && ref.element > diskCache.maxSizeBytes) {
                        diskCache.isClearing.set(true)
                        ExecutorHelper.runOnThread(
                            "ccm-rdsiems",
                            CallableTask(3, diskCache, ref)
                        )
                    }
                }

            }
            // Any exception skips sync and auto-resend, even though the database load above has
            // already run.
            if (e == null) {
                channelMgr.getDb().startSync(true)
                channelMgr.getDb().startChangeLogSync()
                channelMgr.getMessageManager().startAutoResender()
            }
        }
    }

    /**
     * Always takes the auto resender offline and cancels its futures with interruption. Then the
     * scope decides the rest. MEMORY_ONLY and DB_AND_MEMORY clear memory and reset loadedFromDb,
     * so the next start reloads from the database. DB_ONLY and DB_AND_MEMORY stop sync, clear the
     * resender and the DB cache, and reset USER preferences. NONE does only the resender step.
     */
    fun stopLocalCachingJobs2(clearCache: ClearCache) {
        Logger2.info("stopLocalCachingJobs(), clearCache: $clearCache")
        val channelMgr = channelManager()
        Logger2.info("stopLocalCachingJobs() clearCache=$clearCache")
        val autoResender = channelMgr.getMessageManager().autoResender
        if (autoResender != null) {
            // Holds the resender's lock so the offline flag and the futures list change together.
            synchronized(autoResender) {
                Logger2.infoTag(LogTag.AUTO_RESENDER, "onDisconnected")
                val atomicReference = autoResender.isOnline
                atomicReference.set(false)

                val list = autoResender.futures
                for (element in list) {
                    (element as Future<*>).cancel(true)
                }
                autoResender.futures.clear()
            }
        }

        if (clearCache == ClearCache.MEMORY_ONLY || clearCache == ClearCache.DB_AND_MEMORY) {
            channelMgr.getDb().clearMemoryCache()
            channelMgr.loadedFromDb.set(false)
        }
        if (clearCache == ClearCache.DB_ONLY || clearCache == ClearCache.DB_AND_MEMORY) {
            val diskCache = channelMgr.getDb()

            Logger2.debug("stopSyncManagers() called")
            diskCache.stopChannelSync()
            diskCache.stopMessageSync()
            channelMgr.getMessageManager().clearAutoResender()

            Logger2.debug("clearing db caches.")
            channelMgr.getDb().clearDbCache()

            // The changelog base timestamp survives the preference reset
            var changelogBaseTs: Long? = null
            val preferenceStore = AppPreferences.USER
            val preferences = preferenceStore.preferences
            // The contains check tells an absent key apart from a stored 0. A stored 0 is restored
            // as 0, while an absent key stays absent.
            if (preferences != null && preferences.contains("KEY_CHANGELOG_BASE_TS")) {
                changelogBaseTs = preferences.getLong("KEY_CHANGELOG_BASE_TS", 0L)
            }
            prefs.PreferenceAccessors.d(preferenceStore)
            // apply writes the restored value in memory at once and saves it to disk in the
            // background.
            if (changelogBaseTs != null) {
                preferenceStore.preferences?.edit()?.putLong("KEY_CHANGELOG_BASE_TS", changelogBaseTs)?.apply()
            }
        }
    }

}
