/*
 * Runs one of many startup and maintenance jobs, chosen by the integer passed at construction. The
 * jobs touch separate subsystems: SDK state and low-memory checks, UUID migration, event queue
 * flushing and persisting, app settings and restriction rules, pending report and request syncing,
 * purchase logging, session restore, on-device model loading, and cleanup of stale crash and ANR
 * state files. Many branches check CrashShield first and hand any throwable to it for the owning
 * class, so those failures do not leave run. The two private helpers hold one shared lock on the
 * MediaUtils class while they scan and delete state files, and start syncing only after releasing
 * it.
 */
package app.tasks

import android.content.SharedPreferences
import android.preference.PreferenceManager
import anrcache.CrashReporter
import anrsync.AnrSyncManager
import appevents.AppIdPair
import appevents.EventQueue
import appevents.EventStore
import appevents.EventsLoggerConfig
import app.eventlog.FacebookEventLogger
import appevents.FlushBehavior
import appevents.FlushReason
import billing.BillingHelper
import billing.PurchaseAutoLogger
import billing.PurchaseTracker
import collection.EventCollection
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.instabug.apm.APMPlugin
import com.instabug.featuresrequest.FeaturesRequestPlugin
import com.instabug.survey.SurveyPlugin
import app.database.AppContainer
import crashcache.CacheDirs
import crashsync.MessageSync
import crossfeatures.CrossFeaturesCache
import directories.DirectoryProvider
import eventsettings.EventLoggerSettings
import events.CoreEventBus
import files.FileUtils
import flags.SdkFlags
import app.bugreport.util.CoreHelpers
import `in`.juspay.hypersdk.core.PrefetchServices
import integrity.IntegrityManager
import java.io.File
import java.util.UUID
import app.session6.SessionStore
import app.media.MediaUtils
import models.ModelManager
import network.NetworkEvents
import org.json.JSONException
import org.json.JSONObject
import parsing.RestrictionsParser
import app.channel.sync.PreferencesStore as LocalPreferences
import instabug.report.InstabugReportUtils
import reports.PendingReportsStore
import reportsync.ReportsSyncManager
import requests.PendingRequestsStore
import requestsync.RequestsSyncManager
import restrictions.RestrictionsStore
import restrictions.RestrictiveDataManager
import retries.CachedRequest
import sdk.SdkContext
import session.SessionInfo
import session.SessionTracker
import session.SourceApplicationInfo
import app.holder.Compressor
import app.holder.ConfigProvider
import shield.CrashShield
import app.launch.AppLaunchController
import app.core.FeatureState
import app.core.InstabugFacade
import state.InstabugStateManager
import suggestions.EventSuggestions
import utility.AdvertisingInfoProvider
import utility.AppSettingsFetcher
import utility.Feature
import utility.FeatureManager
import utility.GateKeeperManager
import app.analytics2.UuidManager

/**
 * taskId picks the branch that run executes. Values 0 to 28 each have their own case, with 5 doing
 * nothing, and any other value, negative ones included, falls to the default branch.
 */
class InitTaskRunnable(val taskId: Int) : Runnable {


    /**
     * Each call runs exactly one branch. Running the same instance again repeats that job, and its
     * only effects are on the shared singletons and stores it touches.
     */
    override fun run() {
        when (taskId) {
            0 -> FeaturesRequestPlugin.b()

            1 -> {
                AppLaunchController.getInstance()
                AppLaunchController.launchPermissionRequest()
            }

            2 -> {
                ConfigProvider.getInstance()
                val currentTimeMillis = System.currentTimeMillis()
                if (Compressor.getInstance() != null) {
                    // The editor is cast to a nullable type. A missing editor, like a missing
                    // Compressor instance, means the timestamp is silently not written.
                    val editor = Compressor.getInstance().editor as SharedPreferences.Editor?
                    if (editor != null) {
                        // SharedPreferences.Editor.commit writes synchronously, so the foreground
                        // time is on disk before this branch returns.
                        editor.putLong("ib_last_foreground_time", currentTimeMillis).commit()
                    }
                }
            }

            3 -> InstabugStateManager.getInstance().refresh()


            4 -> {
                ConfigProvider.getInstance()
                // The flag defaults to false, so the low-memory shutdown happens only when the
                // feature state is explicitly ENABLED.
                if (ConfigProvider.getFeatureState("DISABLE_ON_LOW_MEMORY", false) == FeatureState.ENABLED) {
                    InstabugReportUtils.reportNonFatalInternal(
                        1, "Disabling Instabug temporaily",
                        com.instabug.library.internal.utils.memory.b_2("Device is running low on memory")
                    )
                    // The SDK is disabled after the non-fatal is reported, and
                    // SdkFlags.disabledOnLowMemory records why it was turned off.
                    InstabugFacade.disable()
                    SdkFlags.disabledOnLowMemory = true
                }
            }

            // The upload-done step of the served AlarmManagerSchedulerBroadcastReceiver (its lambda$onReceive$0) does nothing.
            5 -> Unit

            6 -> {
                SessionStore.logDebug("IBG-Core", "migrate UUID")
                ConfigProvider.getInstance()
                // staleUUID stays null when there is no Compressor instance, no preferences
                // object, or no stored "ib_md5_uuid" value.
                var staleUUID: String? = null
                if (Compressor.getInstance() != null) {
                    val preferences = Compressor.getInstance().preferences as LocalPreferences?
                    if (preferences != null) {
                        staleUUID = preferences.getString("ib_md5_uuid", null)
                    }
                }
                // latest activity time reported by the registered plugins, 0 when there is none
                val lastActivityTime = synchronized(com.instabug.library.core.plugin.PluginsManager.LOCK) {
                    var latest = 0L
                    if (com.instabug.library.core.plugin.PluginsManager.checkLoaded("getLastActivityTime()")) {
                        for (plugin in com.instabug.library.core.plugin.PluginsManager.plugins as ArrayList<com.instabug.library.core.plugin.Plugin>) {
                            val pluginActivityTime = plugin.getLastActivityTime()
                            // This keeps the maximum. For example, plugins reporting 0, 1500 and
                            // 900 give 1500, and a list of only zeros gives 0.
                            if (pluginActivityTime > latest) {
                                latest = pluginActivityTime
                            }
                        }
                    }
                    latest
                }
                val isUserHasActivity = lastActivityTime != 0L
                SessionStore.logVerbose("IBG-Core", "isUserHasActivity: $isUserHasActivity")
                // A non-zero activity time keeps the user's identity by passing the old UUID on,
                // which may be null. Otherwise the UUID caches are cleared, and null is only
                // logged.
                if (isUserHasActivity) {
                    UuidManager.updateUuid(staleUUID)
                } else {
                    UuidManager.clearCaches()
                    if (staleUUID == null) {
                        SessionStore.logVerbose("IBG-Core", "New UUID is null")
                    }
                }
            }

            7 -> cleanStaleAnrStateFiles()

            8 -> FacebookEventLogger.flushEvents()

            // The timer flush happens only when the flush behavior is not EXPLICIT_ONLY.
            // EventQueue.scheduledFlush is set to null first, whether or not a flush follows.
            9 -> if (!CrashShield.isDisabled(EventQueue::class.java)) {
                try {
                    EventQueue.scheduledFlush = null
                    EventsLoggerConfig.registrationId
                    if (EventLoggerSettings.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY) {
                        EventQueue.flush(FlushReason.TIMER)
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(EventQueue::class.java, e)
                }
            }

            10 -> if (!CrashShield.isDisabled(EventQueue::class.java)) {
                try {
                    // The current collection is persisted before a fresh one replaces it. If
                    // persist throws, the replacement line is skipped and the in-memory events
                    // stay in place.
                    EventStore.persist(EventQueue.eventCollection)
                    EventQueue.eventCollection = EventCollection(13)
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(EventQueue::class.java, e)
                }
            }

            11 -> {
                // A HashSet removes duplicates, so two queued pairs with the same application id
                // lead to one settings query for that id.
                val appIds = HashSet<String>()
                EventQueue.eventCollection
                var keys: Set<AppIdPair>? = null
                if (!CrashShield.isDisabled(EventQueue::class.java)) {
                    try {
                        keys = EventQueue.eventCollection.getKeys() as Set<AppIdPair>
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventQueue::class.java, e)
                    }
                }
                // keys stays null when CrashShield is disabled for EventQueue or getKeys throws.
                // orEmpty turns that into an empty loop, so no settings are queried.
                for (pair in keys.orEmpty()) {
                    appIds.add(pair.applicationId)
                }

                for (appId in appIds) {
                    AppSettingsFetcher.querySettings(appId, true)
                }
            }

            12 -> if (!CrashShield.isDisabled(RestrictiveDataManager::class.java)) {
                try {
                    val advertisingInfo = AdvertisingInfoProvider.getInfo(SdkContext.getApplicationContext())
                    // Restriction rules are loaded only when advertising info is unavailable or
                    // tracking is not limited. With limited tracking, the whole branch is skipped
                    // and enabled is not set.
                    if (advertisingInfo == null || !advertisingInfo.isTrackingLimited) {
                        val manager = RestrictiveDataManager.instance
                        if (!CrashShield.isDisabled(manager)) {
                            try {
                                val appSettings = AppSettingsFetcher.querySettings(SdkContext.getApplicationId(), false)
                                if (appSettings != null) {
                                    val restrictions = appSettings.restrictionsJson
                                    if (restrictions != null) {
                                        try {
                                            // Existing rules are cleared before parsing. If the
                                            // JSON is malformed, the JSONObject constructor throws
                                            // before parse runs, and the rule set is left empty.
                                            RestrictionsStore.getRules().clear()
                                            RestrictionsParser.parse(JSONObject(restrictions))
                                        } catch (ignored: JSONException) {
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(manager, e)
                            }
                        }
                        // enabled is set to true even when the manager instance is disabled in
                        // CrashShield or the settings fetch failed. A failure inside the inner try
                        // is absorbed there and does not stop this line.
                        RestrictiveDataManager.enabled = true
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(RestrictiveDataManager::class.java, e)
                }
            }

            13 -> {
                val directory = DirectoryProvider.getInstance().getDirectory()
                if (directory != null) {
                    // Each file in the directory is deleted unless AppContainer reports its path
                    // as in use. A null directory skips the cleanup.
                    for (file in CoreHelpers.listFiles(directory) as ArrayList<File>) {
                        if (!AppContainer.isInUse(file.path)) {
                            FileUtils.deleteFile(file.path)
                        }
                    }
                }
            }

            // A report sync is started only when at least one report is pending.
            14 -> if (!PendingReportsStore.getPendingReports().isEmpty()) {
                ReportsSyncManager.getInstance().sync()
            }

            15 -> APMPlugin.b()

            16 -> {
                val pendingRequests = PendingRequestsStore.getPendingRequests()
                val pendingUpdates = PendingRequestsStore.getPendingUpdates()
                // A request sync is started when either pending requests or pending updates are
                // non-empty, even if the other list is empty.
                if (!pendingRequests.isEmpty() || !pendingUpdates.isEmpty()) {
                    RequestsSyncManager.getInstance().sync()
                }
            }

            17 -> SurveyPlugin.e()

            // Every cached request gets a retry count of 0, and each one is written back
            // individually through update.
            18 -> for (request in CachedRequest.getAll()) {
                request.retryCount = 0
                CachedRequest.update(request)
            }

            19 -> {
                // Both cached values are cleared together with their loaded flags, so no value is
                // left behind after its flag reads false.
                CrossFeaturesCache.cachedConfig = null
                CrossFeaturesCache.configLoaded = false
                CrossFeaturesCache.cachedFeatures = null
                CrossFeaturesCache.featuresLoaded = false
            }

            20 -> {
                com.instabug.library.networkv2.detectors.NetworkStateDetector.currentState
                // The network-changed event is posted on CoreEventBus to whatever subscribers that
                // bus has.
                CoreEventBus.post(NetworkEvents.networkChanged)
            }

            21 -> {
                val context = SdkContext.getApplicationContext()
                var inappPurchases: ArrayList<*>? = BillingHelper.getPurchases(context, PurchaseTracker.billingService)
                // Purchase history is used only when there are no current in-app purchases.
                // Otherwise the current list is logged directly.
                if (inappPurchases!!.isEmpty()) {
                    val billingService = PurchaseTracker.billingService
                    var purchaseHistory: ArrayList<*>? = null
                    // If CrashShield is disabled for BillingHelper, or the lookup throws,
                    // purchaseHistory stays null and that null is passed to logPurchases.
                    if (!CrashShield.isDisabled(BillingHelper::class.java)) {
                        try {
                            val emptyHistory = ArrayList<Any?>()
                            if (billingService != null) {
                                val helper = BillingHelper.instance
                                val billingClass = helper.loadClass(
                                    context,
                                    "com.android.vending.billing.IInAppBillingService"
                                )
                                // History is queried only if the billing interface class can be
                                // loaded and it has a getPurchaseHistory method. A missing class,
                                // a missing method, or no billing service all give an empty list.
                                purchaseHistory = if (billingClass != null
                                    && helper.findMethod(billingClass, "getPurchaseHistory") != null
                                ) {
                                    helper.filterPurchases(helper.queryPurchaseHistory(context, billingService))
                                } else {
                                    emptyHistory
                                }
                            } else {
                                purchaseHistory = emptyHistory
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(BillingHelper::class.java, e)
                        }
                    }
                    inappPurchases = purchaseHistory
                }
                // The last argument is false here and in the first call of case 22, and true for
                // subscriptions. This keeps the in-app and subscription logging apart.
                PurchaseTracker.logPurchases(context, inappPurchases, false)
            }

            22 -> {
                val context = SdkContext.getApplicationContext()
                PurchaseTracker.logPurchases(
                    context,
                    BillingHelper.getPurchases(context, PurchaseTracker.billingService),
                    false
                )
                val billingService = PurchaseTracker.billingService
                var subscriptions: ArrayList<*>? = null
                if (!CrashShield.isDisabled(BillingHelper::class.java)) {
                    try {
                        val helper = BillingHelper.instance
                        // Subscriptions are queried with the "subs" type. The raw result goes
                        // through filterPurchases before it is logged.
                        subscriptions = helper.filterPurchases(helper.queryPurchases(context, billingService, "subs"))
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(BillingHelper::class.java, e)
                    }
                }
                PurchaseTracker.logPurchases(context, subscriptions, true)
            }

            23 -> PurchaseAutoLogger.start()

            // A stored session is restored only when none is active, so an existing current
            // session is never overwritten.
            24 -> if (SessionTracker.currentSession == null) {
                val defaultSharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext())
                val sessionStartTime = defaultSharedPreferences.getLong(
                    "com.facebook.appevents.SessionInfo.sessionStartTime",
                    0L
                )
                val sessionEndTime = defaultSharedPreferences.getLong(
                    "com.facebook.appevents.SessionInfo.sessionEndTime",
                    0L
                )
                val sessionIDStr = defaultSharedPreferences.getString(
                    "com.facebook.appevents.SessionInfo.sessionId",
                    null
                )
                var sessionInfo: SessionInfo? = null
                // All three values must be present, with non-zero times, for a session to be
                // rebuilt. If any is missing, currentSession is set to null.
                if (sessionStartTime != 0L && sessionEndTime != 0L && sessionIDStr != null) {
                    sessionInfo = SessionInfo(sessionStartTime, sessionEndTime)
                    sessionInfo.interruptionCount = defaultSharedPreferences.getInt(
                        "com.facebook.appevents.SessionInfo.interruptionCount",
                        0
                    )
                    val sourcePreferences =
                        PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext())
                    var sourceApplicationInfo: SourceApplicationInfo? = null
                    // Source application info is attached only when a calling package was stored.
                    // The openedByApplink flag then defaults to false if it is absent.
                    if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                        val callingApplicationPackage = sourcePreferences.getString(
                            "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                            null
                        )
                        val openedByApplink = sourcePreferences.getBoolean(
                            "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                            false
                        )
                        sourceApplicationInfo = SourceApplicationInfo(callingApplicationPackage, openedByApplink)
                    }
                    sessionInfo.sourceApplicationInfo = sourceApplicationInfo
                    // restoredAt marks when the session was reloaded. The stored id string is
                    // turned back into a UUID with UUID.fromString.
                    sessionInfo.restoredAt = System.currentTimeMillis()
                    sessionInfo.sessionId = UUID.fromString(sessionIDStr)
                }
                SessionTracker.currentSession = sessionInfo
            }

            25 -> cleanStaleCrashStateFiles()

            26 -> if (!CrashShield.isDisabled(ModelManager::class.java)) {
                try {
                    val sharedPreferences = SdkContext.getApplicationContext()
                        .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                    val storedModels = sharedPreferences.getString("models", null)
                    // A missing or empty stored string gives an empty JSONObject. That forces a
                    // fetch, because the cache check below needs a non-empty models object.
                    var models = if (storedModels != null && storedModels.length != 0) {
                        JSONObject(storedModels)
                    } else {
                        JSONObject()
                    }
                    val requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                    val modelRequestEnabled = FeatureManager.isEnabled(Feature.ModelRequest)
                    val manager = ModelManager.instance
                    // cached models are reused for three days, otherwise they are fetched again
                    var cacheValid = false
                    // Stored models count as cached only if model requests are enabled, models
                    // exist, the manager is not disabled in CrashShield, and a request time was
                    // saved.
                    if (modelRequestEnabled && models.length() != 0 && !CrashShield.isDisabled(manager)
                        && requestTimestamp != 0L
                    ) {
                        try {
                            // 259200000 ms is 3 × 24 × 3600 × 1000, which is three days. For
                            // example, a timestamp from two days ago is 172800000 ms old and keeps
                            // the cache.
                            if (System.currentTimeMillis() - requestTimestamp < 259200000L) {
                                cacheValid = true
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(manager, e)
                        }
                    }
                    if (!cacheValid) {
                        // If the fetch returns null, run returns at once, so no models are added
                        // or enabled and the stored cache is left as it was.
                        models = manager.fetchModels() ?: return
                        // Fetched models are saved together with the current time, which restarts
                        // the three-day window.
                        sharedPreferences.edit().putString("models", models.toString())
                            .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                    }
                    // Models are added before they are enabled, and both cached and freshly
                    // fetched models take this path.
                    manager.addModels(models)
                    manager.enableModels()
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    // Exceptions are caught by the empty clause above, so only non-Exception
                    // throwables reach CrashShield here.
                    CrashShield.handleThrowable(ModelManager::class.java, e)
                }
            }

            27 -> if (!CrashShield.isDisabled(ModelManager::class.java)) {
                try {
                    // This branch is guarded by the ModelManager entry in CrashShield, not by a
                    // separate entry for EventSuggestions.
                    EventSuggestions.enable()
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(ModelManager::class.java, e)
                }
            }

            28 -> if (!CrashShield.isDisabled(ModelManager::class.java)) {
                try {
                    // Two CrashShield guards are nested. The outer one is for ModelManager and the
                    // inner one for IntegrityManager, so either one being disabled skips this
                    // setup.
                    if (!CrashShield.isDisabled(IntegrityManager::class.java)) {
                        try {
                            IntegrityManager.enabled = true
                            // Integrity sampling follows the named gatekeeper for the current
                            // application id, and defaults to false when the gatekeeper gives no
                            // value.
                            IntegrityManager.sampleEnabled = GateKeeperManager.getGateKeeper(
                                "FBSDKFeatureIntegritySample",
                                SdkContext.getApplicationId(),
                                false
                            )
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(IntegrityManager::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(ModelManager::class.java, e)
                }
            }

            else -> PrefetchServices.a()
        }
    }


    /**
     * Deletes ANR state files that have no matching cached ANR, then starts an ANR sync if any
     * ANRs remain. The sync runs outside the lock.
     */
    private fun cleanStaleAnrStateFiles() {
        // The MediaUtils class is the lock, shared with cleanStaleCrashStateFiles, so the two file
        // scans never overlap.
        synchronized(MediaUtils::class.java) {
            val undeliveredANRStateFiles = AppContainer.listStateFiles("files:anr_state:")
            if (!undeliveredANRStateFiles.isEmpty()) {
                SessionStore.logVerbose(
                    "IBG-CR",
                    "Found " + undeliveredANRStateFiles.size + " stale ANR state files on disk, cleaning ..."
                )
                // get a list of cached ANRs
                val cachedAnrs = CrashReporter.getCachedAnrs()
                // exclude files that have a crash serialized version existing.
                var exclude: Boolean
                // Each file is handled in its own try block. A failure on one file is logged and
                // reported, and the loop moves on to the next file.
                for (anrFile in undeliveredANRStateFiles as ArrayList<File>) {
                    try {
                        exclude = false
                        for (anr in cachedAnrs as ArrayList<String?>) {
                            // The suffix starts 10 characters after "anr_state", which is the
                            // 9-letter marker plus one separator. For "anr_state_42" the suffix is
                            // "42". A name without the marker gives an index of -1, so the suffix
                            // starts at index 9.
                            if (anr != null && anr.contains(
                                    anrFile.name.substring(
                                        anrFile.name.indexOf("anr_state") + 10
                                    )
                                )
                            ) {
                                // A file is kept once any cached ANR string contains its suffix.
                                // Null entries in the cached list are skipped.
                                exclude = true
                                break
                            }
                        }
                        if (!exclude) {
                            // delete returning false is only logged. The file stays on disk and
                            // may be found again on the next run.
                            if (anrFile.delete()) {
                                SessionStore.logVerbose(
                                    "IBG-CR", "file "
                                            + anrFile.name + " is deleted"
                                )
                            } else {
                                SessionStore.logVerbose(
                                    "IBG-CR",
                                    "file " + anrFile.name + " is not deleted"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        SessionStore.logError(
                            "IBG-CR",
                            "Error: " + e.message + " while cleaning stale ANR state files"
                        )
                        InstabugReportUtils.reportNonFatalInternal(
                            0,
                            "can't clean Stale ANR State Files",
                            e
                        )
                    }
                }
            }
        }
        // The sync is based on the cached ANR count, so it can start even when no state files were
        // found.
        if (CrashReporter.getAnrsCount() > 0) {
            AnrSyncManager.getInstance().sync()
        }
    }

    /**
     * Mirrors the ANR cleanup for crash state files. When crashes remain, it prepares them before
     * starting the message sync.
     */
    private fun cleanStaleCrashStateFiles() {
        synchronized(MediaUtils::class.java) {
            val undeliveredCrashStateFiles = AppContainer.listStateFiles("files:crash_state:")
            if (!undeliveredCrashStateFiles.isEmpty()) {
                SessionStore.logVerbose(
                    "IBG-CR",
                    "Found " + undeliveredCrashStateFiles.size + " stale crash state files on disk, cleaning ..."
                )
                // get a list of cached crashes
                val cachedCrashes = CacheDirs.getCachedCrashes()
                // exclude files that have a crash serialized version existing.
                var exclude: Boolean
                for (crashStateFile in undeliveredCrashStateFiles as ArrayList<File>) {
                    try {
                        exclude = false
                        for (crash in cachedCrashes as ArrayList<String>) {
                            // The suffix starts 12 characters after "crash_state", which is the
                            // 11-letter marker plus one separator. For "crash_state_7" the suffix
                            // is "7". A name shorter than that throws, and the catch below handles
                            // it.
                            if (crash.contains(
                                    crashStateFile.name.substring(
                                        crashStateFile.name.indexOf("crash_state") + 12
                                    )
                                )
                            ) {
                                // A crash state file is kept when a cached crash string contains
                                // its suffix. Only unmatched files are deleted.
                                exclude = true
                                break
                            }
                        }
                        if (!exclude) {
                            if (crashStateFile.delete()) {
                                SessionStore.logVerbose(
                                    "IBG-CR", "file "
                                            + crashStateFile.name + " is deleted"
                                )
                            } else {
                                SessionStore.logVerbose(
                                    "IBG-CR",
                                    "file " + crashStateFile.name + " is not deleted"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        SessionStore.logError(
                            "IBG-CR",
                            "Error: " + e.message + " while cleaning stale ANR state files"
                        )
                        InstabugReportUtils.reportNonFatalInternal(
                            0,
                            "can't clean Stale Crashes State Files",
                            e
                        )
                    }
                }
            }
        }
        if (CacheDirs.getCrashesCount() > 0) {
            // prepareCrashes runs before the sync starts. The sync is triggered by the cached
            // crash count, not by how many files were deleted.
            CacheDirs.prepareCrashes()
            MessageSync.getInstance().sync()
        }
    }


}
