/*
 * Serves several unrelated roles from one class, with the role fixed by the constructor and stored
 * in kind: screen-recording singleton, app-launch recording, preference-backed string,
 * producer/consumer failure relay, network monitor, metadata-map holder, messaging auto-init
 * reader, two disk-cache editors and a permission-dialog listener. Each constructor fills holder,
 * value and source with its role's objects. Each method casts those slots back to the types its
 * role stored, so calling a method on an instance built for another role throws
 * ClassCastException. The connected flag is reused per role: a done marker for editors and the
 * failure relay, a loaded marker for lazy reads, and a branch selector for the dialog. Launch data
 * flows from recordAppLaunch, which checks config and builds the record from repository stages,
 * into insertAppLaunch, which writes rows and notifies the launches handler.
 */
package app.launch

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Handler
import android.util.Log
import app.cache.CacheEntry
import app.cache.DiskCache
import app.cache.GuardedSink
import app.callback.dispatch.DispatchingLambda
import app.callback3.ResultCallback2
import app.callbacks.CommonUtils
import app.callbacks.SwitchingCallback
import app.connectivity.ConnectivityListener
import app.connectivity.Listener
import app.core.CallbackAdapter
import app.core.PermissionExemptActivity
import app.core.SdkState
import app.support3.DatabaseManager
import app.di.LaunchStateProvider
import app.di.ServiceProvider
import app.diskcache.LruFileCache
import app.diskcache.LruFileEntry
import app.eventbus.TaskRegistry
import app.events.EventSubscriber
import app.flags.FeatureFlags
import app.handlers.FailureHandler
import app.holder.ConfigProvider
import app.io.DataSink
import app.io.DiscardingSink
import app.launchconfig.LaunchConfigProviderImpl
import app.launchdata.AppLaunchDataRepository
import app.launchdata.AppLaunchInitializers
import app.launchmodel.AppLaunchData
import app.logging.AppLogger
import app.metadata.MetadataStore
import app.ui.callbacks.NetworkStateCallback
import app.pipeline.DataConsumer
import app.pipeline.DataProducer
import app.di3.PreferenceFactory
import app.recorder.RecorderFactory
import app.recording.RecorderState
import io.reactivex.disposables.Disposable
import app.mirazo.ActivityTracker
import app.session.SessionListener
import app.session.SessionManager
import app.support3.DatabaseConnection
import app.tasks.InitTaskRunnable
import app.timing.LaunchEvent
import app.timing.LaunchTiming
import com.google.android.gms.common.internal.Preconditions
import app.util.fn.Supplier
import app.utils.ChannelRegistry
import com.google.firebase.messaging.FirebaseMessaging
import com.instabug.library.internal.video.RequestPermissionActivity
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.voip.dialogs.XiaomiPermissionInterface
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared holder whose role is chosen by [kind]; the untyped slots
 * [holder], [value] and [source] hold different objects for each role.
 */
class AppLaunchController : SessionListener, FailureHandler, XiaomiPermissionInterface, Listener {
    /**
     * Fixed per constructor: 0 metadata map, 1 stored string, 2 LRU file editor, 3 recording
     * singleton, 4 app launch, 5 failure relay, 6 permission dialog, 7 network monitor, 8
     * messaging auto-init, 9 disk cache editor.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on kind: editors and the relay set it once finished, the string and
     * auto-init roles set it after their first load, the network role stores whether an active
     * network existed, and the dialog role uses it to pick the close action.
     */
    @JvmField
    var connected: Boolean = false

    /**
     * Key-like object of the role, e.g. the preference key, cache entry, data producer, subscriber
     * or list item.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Mutable per-role state, e.g. the cached string, the written flags, the session subscription,
     * the launch repository or the resolved auto-init flag.
     */
    @JvmField
    var value: Any? = null

    /**
     * Owning service or collaborator of the role, such as the cache, preference factory, messaging
     * instance, network callback or a lazy config.
     */
    @JvmField
    var source: Any? = null

    // App-launch trace role: the current launch's state, and the launch traces ended (screen, type)
    @JvmField
    var launchState: app.launch.state.AppLaunchState? = null

    @JvmField
    var coldLaunchEnabled: Boolean = true

    /**
     * Appended to by endAppLaunch in call order; duplicate screen/type pairs are kept.
     */
    @JvmField
    val endedLaunches: MutableList<Pair<String, String>> = ArrayList()

    fun endAppLaunch(screenName: String, launchType: String) {
        endedLaunches.add(Pair(screenName, launchType))
    }

    /**
     * Recording role; every slot starts null and getInstance fills them.
     */
    constructor() {
        kind = 3
    }

    constructor(launchStateProvider: LaunchStateProvider, connected: Boolean, mapper: DatabaseConnection) {
        kind = 4
        this.connected = connected
        holder = mapper
        // The repository is process-wide: creation is guarded by a lock on the ServiceProvider
        // class, so concurrent constructions share one instance.
        val repository = synchronized(ServiceProvider::class.java) {
            if (ServiceProvider.appLaunchDataRepository == null) {
                ServiceProvider.appLaunchDataRepository = AppLaunchDataRepository()
            }
            ServiceProvider.appLaunchDataRepository!!
        }
        value = repository
        // Held as a Lazy so the launch config is resolved only when recordAppLaunch first reads
        // it.
        source = lazy(AppLaunchInitializers.configProvider)
        lazy(AppLaunchInitializers.secondaryProvider)
        // The provider result is cast to Boolean, so a non-Boolean result throws; false marks the
        // shared repository inactive.
        repository.isInactive = !(launchStateProvider.invoke() as Boolean)
    }

    constructor(preferenceFactory: PreferenceFactory, key: String) {
        kind = 1
        source = preferenceFactory
        // Rejects an empty key with IllegalArgumentException before it is stored.
        Preconditions.checkNotEmpty(key)
        holder = key
    }

    /**
     * connected starts false and flips on the first onFailure, so the handler is told at most
     * once.
     */
    constructor(producer: DataProducer, consumer: DataConsumer, handler: FailureHandler) {
        kind = 5
        holder = producer
        value = consumer
        source = handler
    }

    constructor(networkSupplier: Supplier, listener: ConnectivityListener) {
        kind = 7
        // Created eagerly but registered only in registerNetworkCallback; the same object must be
        // passed to unregister.
        source = NetworkStateCallback(this, 1)
        value = networkSupplier
        holder = listener
    }

    constructor(store: MetadataStore, connected: Boolean) {
        kind = 0
        source = store
        value = AtomicReference<Any?>(null)
        this.connected = connected
        // Passes 8192 to KeyValueMap when connected is true and 1024 otherwise; the reference
        // starts unmarked and the sibling AtomicReference starts empty.
        val map = KeyValueMap(if (connected) 8192 else 1024)
        holder = AtomicMarkableReference(map, false)
    }

    constructor(messaging: FirebaseMessaging, subscriber: EventSubscriber) {
        kind = 8
        source = messaging
        // The auto-init flag is not read here; ensureInitialized resolves it on first use.
        holder = subscriber
    }

    constructor(cache: LruFileCache, entry: LruFileEntry) {
        kind = 2
        source = cache
        holder = entry
        // Written flags exist only for entries that are not yet readable, one per cache value; for
        // example, valueCount 2 gives [false, false], and a readable entry gets null.
        value = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(cache: DiskCache, entry: CacheEntry) {
        kind = 9
        source = cache
        holder = entry
        // Same rule as the LRU editor but always two flags.
        value = if (entry.readable) null else BooleanArray(2)
    }

    constructor(profile: AstroProfile, connected: Boolean, mainlist: Mainlist, actionValue: String) {
        kind = 6
        source = profile
        this.connected = connected
        holder = mainlist
        // connected decides whether onCloseCalled runs the list action or the plain button
        // handler.
        value = actionValue
    }

    /**
     * Resubscribes to session events only when there is no live subscription, then posts the init
     * task 700 ms later on a Handler bound to the calling thread's Looper.
     */
    override fun scheduleCheck() {
        if (isEnabled() && !CommonUtils.getSharedInstance().isRecordingPaused) {
            val disposable = value as Disposable?
            if (disposable == null || disposable.isDisposed()) {
                value = SessionManager.getInstance().subscribe(SwitchingCallback(this, 7))
            }
            Handler().postDelayed(InitTaskRunnable(1), 700L)
        }
    }

    override fun onIdle() {
    }

    /**
     * Snapshots whether an active network exists before registering; a RuntimeException during
     * registration is logged at WARN, when that level is loggable, and reported as false.
     */
    override fun registerNetworkCallback(): Boolean {
        val supplier1 = value as Supplier
        connected = (supplier1.get() as ConnectivityManager).activeNetwork != null
        try {
            (supplier1.get() as ConnectivityManager).registerDefaultNetworkCallback(source as NetworkStateCallback)
            return true
        } catch (runtimeException1: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", runtimeException1)
            }
            return false
        }
    }

    override fun onReset() {
    }

    /**
     * Detaches every producer and consumer listener before forwarding, so no further data or error
     * callbacks arrive; later failures return at once and never reach the handler.
     */
    override fun onFailure(e: Throwable) {
        if (connected) {
            return
        }
        connected = true
        val producer = holder as DataProducer
        producer.setDataListener(null)
        producer.setErrorListener(null)
        val consumer = value as DataConsumer
        consumer.setReadyListener(null)
        consumer.setErrorListener(null)
        (source as FailureHandler).onFailure(e)
    }

    override fun unregisterNetworkCallback2() {
        val supplier1 = value as Supplier
        (supplier1.get() as ConnectivityManager).unregisterNetworkCallback(source as NetworkStateCallback)
    }

    /**
     * The launch type parameter shadows the kind field here. Hot and cold launches need their
     * preference switch (false if preferences are absent), their SDK flag and the feature switch;
     * warm needs the feature and warm switches; any other type records nothing.
     */
    fun recordAppLaunch(context: String, kind: String) {
        val repository = value as AppLaunchDataRepository
        val config = (source as Lazy<*>).value as LaunchConfigProviderImpl
        when (kind) {
            "hot" -> {
                val preferences = config.preferences
                if (!((preferences != null && preferences.getBoolean("HOT_LAUNCHES_ENABLED", false)) &&
                        (config.sdkConfig.getFlag("HOT_LAUNCHES_SDK_ENABLED") as Boolean) &&
                        config.isFeatureEnabled())
                ) {
                    return
                }
            }
            "cold" -> {
                val preferences = config.preferences
                if (!((preferences != null && preferences.getBoolean("LAUNCHES_ENABLED", false)) &&
                        (config.sdkConfig.getFlag("COLD_LAUNCHES_SDK_ENABLED") as Boolean) &&
                        config.isFeatureEnabled())
                ) {
                    return
                }
            }
            "warm" -> {
                if (!(config.isFeatureEnabled() && config.isWarmLaunchEnabled())) {
                    return
                }
            }
            else -> return
        }
        // Copies the stages so later stage updates cannot change the record being built.
        val stages = repository.appLaunchStages.toMap()
        val activityStart = LaunchEvent.ACTIVITY_START
        // Without an ACTIVITY_START stage no record is built; warm measures from activity
        // creation, cold from app creation and hot from activity start to itself.
        val appLaunch: AppLaunchData? = if (stages[activityStart] != null) {
            val data = AppLaunchData()
            data.screenName = context
            data.name = kind
            when (kind) {
                "warm" -> {
                    DatabaseConnection.applyStageTimes(
                        data,
                        stages[LaunchEvent.ACTIVITY_CREATION] as LaunchTiming?,
                        stages[activityStart] as LaunchTiming?
                    )
                    data.attributes = DatabaseConnection.buildAttributes(stages, repository)
                }
                "cold" -> {
                    val appCreationEvent = LaunchEvent.APP_CREATION
                    DatabaseConnection.applyStageTimes(
                        data,
                        stages[appCreationEvent] as LaunchTiming?,
                        stages[activityStart] as LaunchTiming?
                    )
                    val attributes = DatabaseConnection.buildAttributes(stages, repository)
                    val appCreation = stages[appCreationEvent] as LaunchTiming?
                    attributes.put("ap_on_c_mus_st", (if (appCreation != null) appCreation.timestamp else 0L).toString())
                    attributes.put(
                        "ap_on_c_mus",
                        (if (appCreation != null) appCreation.endTime - appCreation.startTime else 0L).toString()
                    )
                    data.attributes = attributes
                }
                "hot" -> {
                    DatabaseConnection.applyStageTimes(
                        data,
                        stages[activityStart] as LaunchTiming?,
                        stages[activityStart] as LaunchTiming?
                    )
                    data.attributes = DatabaseConnection.buildHotAttributes(stages, repository)
                }
            }
            data
        } else {
            null
        }
        // The record becomes currentAppLaunch even without a session; only a session id leads to
        // insertAppLaunch, which clears it again.
        if (appLaunch != null) {
            repository.currentAppLaunch = appLaunch
            val sessionId = (ServiceProvider.getSessionHandler() as ChannelRegistry).getCurrentSession()?.id
            if (sessionId != null) {
                this.insertAppLaunch(sessionId, appLaunch)
            }
        }
    }

    /**
     * launchId stays -1 when there is no database manager or no data. Otherwise one app_launch row
     * is written, plus one attribute row per entry, each linked by the returned row id.
     */
    fun insertAppLaunch(sessionId: String, appLaunchData: AppLaunchData?) {
        val launchesHandler = ServiceProvider.getAppLaunchesHandler()
        val tracker = launchesHandler.analyticsTracker
        val launchId: Long
        if (tracker.databaseManager as DatabaseManager? != null && appLaunchData != null) {
            AppLogger.debug("inserting app launch")
            val database = (tracker.databaseManager as DatabaseManager).openDatabase()
            val values = ContentValues()
            values.put("session_id", sessionId)
            val name = appLaunchData.name
            if (name != null) {
                values.put("name", name)
            }
            val screenName = appLaunchData.screenName
            if (screenName != null) {
                values.put("screen_name", screenName)
            }
            values.put("start_time", appLaunchData.startTime)
            values.put("duration", appLaunchData.duration)
            launchId = database.insert("app_launch", values)
            val attributes = appLaunchData.attributes
            if (attributes != null) {
                for (entry in attributes.entries) {
                    val attributeValues = ContentValues()
                    attributeValues.put("app_launch_id", launchId)
                    attributeValues.put("attribute_key", entry.key as String)
                    // Attribute values are cast to String, so a non-string value throws
                    // ClassCastException.
                    attributeValues.put("attribute_value", entry.value as String)
                    database.insert("app_launch_attributes", attributeValues)
                }
            }
            synchronized(database) {}
            AppLogger.debug("inserting app launch done with id $launchId")
        } else {
            launchId = -1L
        }
        val sessionTracker = launchesHandler.sessionTracker
        // The session is updated only after a row was written, but listeners are notified even
        // with id -1.
        if (sessionTracker != null && launchId != -1L) {
            sessionTracker.updateSession(sessionId)
        }
        launchesHandler.notifyAppLaunch(sessionId, appLaunchData, launchId)
        (value as AppLaunchDataRepository).currentAppLaunch = null
    }

    /**
     * Kind 2 hands the abort to the LRU cache. Otherwise, under the cache lock, a finished editor
     * throws IllegalStateException, only the entry's current editor triggers the abort, and the
     * editor is then marked finished.
     */
    fun cancel() {
        when (kind) {
            2 -> LruFileCache.completeEdit(source as LruFileCache, this, false)
            else -> {
                val cache = source as DiskCache
                synchronized(cache) {
                    check(!connected)
                    if ((holder as CacheEntry).currentEditor == this) {
                        cache.completeEdit(this, false)
                    }
                    connected = true
                }
            }
        }
    }

    /**
     * Same guard as cancel but completes with success; after commit or cancel, commit, cancel and
     * openSnapshot all throw.
     */
    fun commit() {
        val cache = source as DiskCache
        synchronized(cache) {
            check(!connected)
            if ((holder as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            connected = true
        }
    }

    /**
     * Takes no lock and ignores the finished flag; a current editor is aborted immediately only
     * when the cache completes on detach, otherwise the entry is flagged for removal.
     */
    fun discard() {
        val entry = holder as CacheEntry
        if (entry.currentEditor == this) {
            val cache = source as DiskCache
            if (cache.completesOnDetach) {
                cache.completeEdit(this, false)
            } else {
                entry.pendingRemoval = true
            }
        }
    }

    /**
     * Throws unless this is the entry's current editor; for a new entry it marks value 0 as
     * written, and it creates the cache directory so the caller can write the returned dirty file.
     */
    fun getFile(): File {
        val cache = source as LruFileCache
        return synchronized(cache) {
            val entry = holder as LruFileEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (value as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            cache.directory.mkdirs()
            file
        }
    }

    /**
     * Runs once; it is synchronized together with isAutoInitEnabled. A listener is subscribed only
     * when neither preferences nor the manifest hold an explicit flag.
     */
    @Synchronized
    fun ensureInitialized() {
        if (connected) {
            return
        }
        value = readAutoInitFlag()
        if (value == null) {
            val listener = androidx.work.impl.model.a(6)
            val registry = holder as TaskRegistry
            registry.subscribe(registry.executor, listener)
        }
        connected = true
    }

    /**
     * An explicit flag wins; otherwise the app's data-collection default decides.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        this.ensureInitialized()
        val flag = value as Boolean?
        return flag ?: (source as FirebaseMessaging).firebaseApp.isDataCollectionDefaultEnabled()
    }

    override fun onAllowPermissionCalled() {
        val defaultValue = AstroProfile.DEFAULT_VALUE
        val profile = source as AstroProfile
        // The dialog is dismissed before the settings screen opens.
        profile.dismissXiaomiPermissionDialog()
        AdviceUtils.openPermissionSettings(profile)
    }

    override fun onCloseCalled() {
        val defaultValue = AstroProfile.DEFAULT_VALUE
        val profile = source as AstroProfile
        profile.dismissXiaomiPermissionDialog()
        val actionValue = value as String
        if (connected) {
            AstroProfile.handleAstroAction(profile, holder as Mainlist, actionValue)
        } else {
            AstroProfile.handleAstroButtonClick(profile, actionValue)
        }
    }

    /**
     * Throws once the editor is finished; a stale editor or a missing file gets a DiscardingSink.
     * For a new entry the index is marked written first, and an index beyond the flag array
     * throws.
     */
    fun openSnapshot(index: Int): DataSink {
        val cache = source as DiskCache
        synchronized(cache) {
            check(!connected)
            val entry = holder as CacheEntry
            if (entry.currentEditor == this) {
                if (!entry.readable) {
                    val written = value as BooleanArray?
                    written!![index] = true
                }
                val file = entry.dirtyFiles[index] as File
                val sink = try {
                    cache.fileSystem.openSink(file)
                } catch (fileNotFoundException1: FileNotFoundException) {
                    return DiscardingSink()
                }
                // Wraps the sink so its error path is dispatched back to the cache with this
                // editor.
                return GuardedSink(sink, DispatchingLambda(14, cache, this))
            }
            return DiscardingSink()
        }
    }

    /**
     * Precedence: the stored auto_init preference, then the manifest meta-data key, then null when
     * neither exists or the package lookup fails.
     */
    fun readAutoInitFlag(): Boolean? {
        val app = (source as FirebaseMessaging).firebaseApp
        // applicationContext checks that the app is not deleted.
        val context = app.applicationContext
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e1: PackageManager.NameNotFoundException) {
            // No manifest setting available; fall back to null.
        }
        return null
    }

    /**
     * Reads preferences only on the first call; a null result is cached too, because connected is
     * set before the read.
     */
    fun getStoredString(): String? {
        if (!connected) {
            connected = true
            value = (source as PreferenceFactory).getPreferences().getString(holder as String, null)
        }
        return value as String?
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk later; the cached value
     * is replaced immediately, but connected is left unchanged.
     */
    fun setStoredString(p0: String?) {
        val edit = (source as PreferenceFactory).getPreferences().edit()
        edit.putString(holder as String, p0)
        edit.apply()
        value = p0
    }

    companion object {
        @JvmField
        var instance: AppLaunchController? = null

        @JvmStatic
        fun getInstance(): AppLaunchController {
            if (instance == null) {
                val controller = AppLaunchController()
                controller.source = null
                controller.connected = false
                controller.holder = RecorderState()
                val disposable = controller.value as Disposable?
                if (disposable == null || disposable.isDisposed()) {
                    controller.value = SessionManager.getInstance().subscribe(SwitchingCallback(controller, 7))
                }
                if (controller.source == null) {
                    val observer = RecorderFactory.create(controller)
                    controller.source = observer
                    observer.start()
                }
                instance = controller
            }
            return instance!!
        }

        @JvmStatic
        fun isEnabled(): Boolean {
            return CommonUtils.getSharedInstance().autoRecordingEnabled
        }

        @JvmStatic
        fun launchPermissionRequest() {
            if (!CommonUtils.getSharedInstance().isRecording &&
                !CommonUtils.getSharedInstance().isPermissionDialogShowing &&
                isEnabled()
            ) {
                val activity: Activity? = ActivityTracker.instance.currentActivity
                if (activity != null && activity !is PermissionExemptActivity) {
                    ConfigProvider.getInstance()
                    if (ConfigProvider.isFeatureEnabled() &&
                        CallbackAdapter.getInstance().target as SdkState == SdkState.ENABLED &&
                        !FeatureFlags.isRecordingDisabled()
                    ) {
                        activity.startActivity(Intent(activity, RequestPermissionActivity::class.java))
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }
}
