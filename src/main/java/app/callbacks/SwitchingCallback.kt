/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target object
 * and an integer kind. Every interface method casts the target to the type it expects, and where
 * one method serves several behaviours it switches on kind to pick a branch. A caller must
 * therefore pair kind and target correctly, because a mismatch shows up only as a
 * ClassCastException when the callback fires. Some branches build further instances of this class
 * and feed them back in: execute with kind 14 passes a kind-18 instance as the cursor function
 * consumed by apply, and run with kind 10 subscribes a kind-10 instance whose accept reacts to
 * session finish. The work covered includes assembling a session record, tidying stored error
 * records on session start and finish, handling permission results, titling tabs, and
 * transactional SQLite maintenance of an event store.
 */
package app.callbacks

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import appstore.StoreUtils
import attributes.UserAttributesCache
import capture.CaptureController
import io.reactivex.internal.functions.ObjectHelper as Preconditions
import cleanup.CleanupTask
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.instabug.library.model.session.CoreSession
import com.instabug.library.model.session.SessionLocalEntity
import com.microsoft.clarity.Clarity
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.services.NewMyApplication
import com.telvavia.phone.advice.tarotFortuneTeller.fragments.TarotFragmentOne
import com.telvavia.phone.advice.userOnboarding.AppAndConsultationLanguageActivity
import com.telvavia.phone.advice.utils.AnalyticsIds
import continuation.TaskContinuation
import core.ContextProvider
import core.ContextTask
import app.core.FeatureState
import core.FeatureStateHolder
import core.HandlerAction
import core.HandlerTask
import core.SessionLifecycleHandler
import crashes.CrashPlugin
import crashlogging.CrashLogger
import locator.ServiceLocator as NonFatalsProvider
import app.storage.CursorWrapper as QueryCursor
import app.database.ListToArrayConverter as SelectionArg
import app.support3.DatabaseManager
import databinding.DialogPermissionBinding
import device.DeviceInfo
import dispatch.DispatchTask
import io.reactivex.disposables.Disposable as DisposableHandle
import io.reactivex.internal.disposables.DisposableHelper as DisposableState
import ibgsettings.SettingsStore as SessionSettings
import emitters.ValueEmitter
import environment.DeviceProperties
import io.reactivex.exceptions.Exceptions as ErrorUtils
import eventing.SdkEventBus
import eventing.UserEventsStore
import features.ActionDispatcher
import app.flags.FeatureFlags
import files.FileUtils
import app.reactive.functions.Mapper
import functions.OnSubscribe
import functions.ValueConsumer
import handlers.StateEventHandler
import identity.IdentityProvider
import launchdata.AppLaunchData
import launches.AppLaunchSettings
import launchtasks.LaunchTask
import lazyvalues.SynchronizedLazy
import lifecycle.SessionState
import tasks.SuccessListener
import logging.Logger
import sdklog.SdkLog
import logtasks.TimestampTask
import mappers.AttributesMapper
import metadata.AppInfo
import metadata.UserEvent
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import metricsmapping.MetricsCursorFunction
import models.AttributesPayload
import models.ConfigSyncData
import network.AddressResult
import network.FailureCallback
import network.FailureHandler
import network.ResultContinuation
import valralin.ValraLinServiceLocator
import nonfatalscache.CacheLocator
import nonfatalsettings.NonFatalSettingsTask
import operators.FlatMapCompletionObserver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import permission.DialogClickListener
import permission.DialogDismissListener
import permission.LocationPermissionFragment
import persistence.CursorFunction
import persistence.EventStore
import prefs.SettingsPreferences
import push.PushTokenRegistrar
import pushtypes.PushTypeCollector
import pushtypes.PushTypeHandler
import io.reactivex.CompletableSource as CompletionSource
import recording.RecordingAction
import recording.RecordingEvent
import refresh.RefreshController
import reporting.CrashReporter as ErrorReporter
import scheduling.UploadScheduler
import scheduling.WorkInitializer
import screen.ScreenOffHandler
import screenshot.ScreenshotState
import settings.PreferencesProvider
import settings.RuntimeSettings
import settings.SettingsProvider
import sharing.ScreenReceiverHolder
import app.prefs2.InstabugFeaturesManager
import app.session.SessionManager
import app.tasks.ResultSource
import storage.StorageProvider
import synchronization.GuardedBlock
import com.google.android.gms.tasks.Tasks as TaskResults
import app.threads.ExecutorHandle as BackgroundRunner
import com.google.android.datatransport.runtime.TransportContext as TransportContextInfo
import transportmapping.ContextCursorFunction
import triggers.TriggerListener
import app.preferences.AppPreferences as UserPreferences
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * The target is the object every method casts and delegates to, and kind picks the branch in
 * methods that use a when. Methods without a when (subscribe, onActivityResult, onScrollChange,
 * apply, onFailure, onTriggered and then(value)) ignore kind and depend only on the target's type.
 */
class SwitchingCallback(val target: Any, val kind: Int) :
    TaskContinuation,
    SuccessListener,
    OnSubscribe,
    TabLayoutMediator.TabConfigurationStrategy,
    GuardedBlock,
    OnCompleteListener<Any?>,
    CursorFunction,
    NestedScrollView.OnScrollChangeListener,
    TriggerListener,
    ActivityResultCallback<Any?>,
    FailureCallback,
    ResultContinuation,
    ValueConsumer,
    Runnable {

    // The error callback role: the callback an error is handed to is the target
    val callback: Any
        get() = target

    /**
     * Builds one SessionLocalEntity snapshot from the CoreSession target plus several global
     * stores. It then hands the snapshot straight to the downstream flat-map observer's mapper and
     * subscribes that observer to the resulting completable. If no application context is
     * available, nothing is built or emitted and the emitter is left untouched.
     */
    override fun subscribe(emitter: ValueEmitter) {
        val context = ContextProvider.getApplicationContext()
        val deviceInfoEnabled = FeatureFlags.isDeviceInfoEnabled()
        // The context is fetched a second time for the sync configuration; when it or the
        // configuration is null, the sync mode falls back to 0.
        val appContext = ContextProvider.getApplicationContext()
        val syncConfiguration = if (appContext != null) SettingsProvider.getConfig(appContext) else null
        val syncMode = if (syncConfiguration != null) syncConfiguration.syncMode else 0
        // Only modes 1 and 2 count as set, so a missing configuration (mode 0) or any other value
        // yields false.
        val isSyncModeSet = syncMode == 2 || syncMode == 1
        if (context != null) {
            val coreSession = target as CoreSession
            val id = coreSession.id
            // When device info is disabled these fields are null rather than empty strings, and
            // the entity carries the nulls.
            val deviceOs = if (deviceInfoEnabled) "SDK Level " + Build.VERSION.SDK_INT else null
            val device = if (deviceInfoEnabled) DeviceInfo.getDevice() else null
            val startTime = SessionSettings.getInstance().sessionStartTime
            var duration = 0L
            // A zero start time means no session start was recorded, so duration stays 0 instead
            // of becoming the current epoch seconds. The start time is in seconds: a start of 1000
            // with the clock at 1,060,000 ms gives 1060 − 1000 = 60.
            if (startTime != 0L) {
                duration = System.currentTimeMillis() / 1000L - startTime
            }
            val startedAt = SessionSettings.getInstance().sessionStartTime
            val screenSize = if (deviceInfoEnabled) AppInfo.getScreenSize() else null
            val locale = if (deviceInfoEnabled) AppInfo.getLocale() else null
            val appVersion = DeviceProperties.getAppVersion(context)
            // If JSON conversion fails, the events field falls back to an empty JSON array string
            // rather than aborting the entity.
            val loggedEvents = try {
                val events = UserEventsStore.getInstance().events
                UserEvent.toJson(ArrayList(events)).toString()
            } catch (e: JSONException) {
                Logger.logError("IBG-Core", "parsing user events got error: " + e.message, e)
                "[]"
            }
            // The mapped attributes are written back to the cache object before being read, so
            // this step also replaces what the cache holds.
            val attributesCache = UserAttributesCache.from(StorageProvider.getInstance())
            val mappedAttributes = AttributesMapper(1).map(attributesCache.attributes)
            attributesCache.attributes = mappedAttributes
            val attributesMap = mappedAttributes as HashMap<*, *>
            // An empty map is serialised as an empty JSON object string without going through
            // AttributesPayload.
            val userAttributes = if (attributesMap.size != 0) {
                val payload = AttributesPayload()
                payload.attributes = attributesMap
                payload.toString()
            } else {
                "{}"
            }
            val events = ArrayList(UserEventsStore.getInstance().events)
            // The LinkedHashSet drops duplicate identifiers but keeps first-seen order. For
            // example, events with identifiers A, B, A produce ["A","B"]. Events with a null
            // identifier are skipped.
            val eventIdentifiers: MutableSet<String> = LinkedHashSet()
            for (event in events) {
                val identifier = event.eventIdentifier
                if (identifier != null) {
                    eventIdentifiers.add(identifier)
                }
            }
            // This stays as an empty JSON array string when the cache holds no attribute keys.
            var attributeKeys = "[]"
            val identifiersArray = JSONArray()
            for (identifier in eventIdentifiers) {
                identifiersArray.put(identifier)
            }
            val loggedEventIdentifiers = identifiersArray.toString()
            // Reads the cache again and repeats the map-and-store step. Only the keys of this
            // result are used.
            val keysCache = UserAttributesCache.from(StorageProvider.getInstance())
            val mappedKeys = AttributesMapper(1).map(keysCache.attributes)
            keysCache.attributes = mappedKeys
            val keysMap = mappedKeys as HashMap<*, *>
            if (keysMap.size != 0) {
                val keysArray = JSONArray()
                for (key in keysMap.keys) {
                    keysArray.put(key)
                }
                attributeKeys = keysArray.toString()
            }
            val usersPageEnabled = FeatureFlags.isUsersPageEnabled()
            // The first-session flag is an Int. It is 0 only when core settings exist, preferences
            // exist and the stored flag is false. A missing key counts as a first session because
            // the default is true.
            val firstSession = if (com.instabug.bug.SharedHelpers.coreSettings() != null) {
                val preferences = PreferencesProvider.getInstance().preferences as SettingsPreferences?
                if (preferences == null) 1 else if (preferences.getBoolean("ib_is_first_session", true)) 1 else 0
            } else {
                1
            }
            val uuid = AppInfo.getUuid()
            val identifier = IdentityProvider.instance.getIdentifier()
            // This field is built only when the feature is available. Any JSONException makes the
            // whole field null instead of leaving a partial object.
            val productionUsage = if (FeatureFlags.isFeatureAvailable("PRODUCTION_USAGE_DETECTION")) {
                try {
                    JSONObject().apply {
                        val storeUrl = StoreUtils.getStoreUrl(ContextProvider.getApplicationContext())
                        // A null store URL is recorded as "other" so the key is always present.
                        if (storeUrl != null) {
                            put("store_url", storeUrl)
                        } else {
                            put("store_url", "other")
                        }
                        put("features", JSONObject().apply {
                            val bug = JSONObject().apply {
                                put("enabled", FeatureFlags.isFeatureEnabled("BUG_REPORTING"))
                            }
                            put("bugs", bug)
                            put("surveys", JSONObject().apply {
                                put("enabled", FeatureFlags.isFeatureEnabled("SURVEYS"))
                            })
                            put("feature_requests", JSONObject().apply {
                                put("enabled", FeatureFlags.isFeatureEnabled("FEATURE_REQUESTS"))
                            })
                            put("apm", JSONObject().apply {
                                put("enabled", FeatureFlags.isApmEnabled())
                            })
                        })
                    }.toString()
                } catch (e: JSONException) {
                    null
                }
            } else null
            val isLead = coreSession.isStitchedSessionLead
            // The constructor arguments are positional. Several neighbours share a type, such as
            // the nullable strings, so a swap would still compile while filling the wrong fields.
            val sessionEntity = SessionLocalEntity(
                id, deviceOs, device, duration, startedAt, screenSize, locale,
                "13.4.1", appVersion, loggedEvents, userAttributes, loggedEventIdentifiers,
                attributeKeys, usersPageEnabled, firstSession,
                uuid, identifier, deviceInfoEnabled, productionUsage, isLead, isSyncModeSet
            )

            // Deliver the entity only if the emitter has not been disposed yet.
            val current = emitter.get()
            // Comparing by identity against the shared DISPOSED marker tells whether the emitter
            // was already disposed.
            val disposed = DisposableState.DISPOSED
            if (current !== disposed) {
                // getAndSet swaps in DISPOSED atomically, so if two threads race, only the one
                // that sees a non-DISPOSED previous value goes on. This delivers the entity at
                // most once.
                val previous = emitter.getAndSet(disposed) as DisposableHandle?
                if (previous !== disposed) {
                    val downstream = emitter.downstream
                    try {
                        // The downstream is expected to be a flat-map completion observer. The
                        // entity goes through its mapper to get a completable, which performs the
                        // flat-map step inline.
                        val observer = downstream as FlatMapCompletionObserver
                        val source = try {
                            val mapped = (observer.mapper as Mapper).apply(sessionEntity) as CompletionSource?
                            Preconditions.requireNonNull(mapped, "The mapper returned a null CompletableSource")
                            mapped
                        } catch (e: Throwable) {
                            // Errors the reactive library classes as fatal are rethrown. Others go
                            // to onError and the method returns, and the finally block still
                            // disposes the previous handle.
                            ErrorUtils.throwIfFatal(e)
                            observer.onError(e)
                            return
                        }
                        // Skips subscribing if the observer was disposed while the mapper ran.
                        if (!observer.isDisposed()) {
                            source!!.subscribe(observer)
                        }
                    } finally {
                        // Runs on every exit from the try, including the early return, so the
                        // handle replaced by DISPOSED is released whenever one was set.
                        previous?.dispose()
                    }
                }
            }
        }
    }

    /**
     * Receives the result map of a multiple-permission request, keyed by permission name with a
     * grant Boolean. Notification results are checked first, so a map holding the notification key
     * never reaches the location branch.
     */
    override fun onActivityResult(result: Any?) {
        val map = result as Map<*, *>
        val fragment = target as LocationPermissionFragment
        if (map.containsKey("android.permission.POST_NOTIFICATIONS")) {
            // Comparing with true treats a missing or non-Boolean value as denied.
            val isGranted = map["android.permission.POST_NOTIFICATIONS"] == true
            if (isGranted) {
                fragment.checkLocationPermission()
            } else if (Build.VERSION.SDK_INT >= 33) {
                val showRationale =
                    fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                // If the rationale was already shown, or the system would still show one, the flow
                // moves on to location without a dialog. Otherwise the user gets the custom
                // dialog.
                if (fragment.wasNotificationRationaleShown || showRationale) {
                    fragment.checkLocationPermission()
                } else {
                    // The dialog is built once and cached on the fragment, and later denials reuse
                    // it.
                    val alertDialog = fragment.alertDialog
                    if (alertDialog != null) {
                        alertDialog.show()
                    } else {
                        val builder = AlertDialog.Builder(fragment.requireActivity())
                        val binding = DialogPermissionBinding.inflate(fragment.getLayoutInflater())
                        builder.setView(binding.root)
                        val dialog = builder.create()
                        fragment.alertDialog = dialog
                        val title = fragment.getString(R.string.noti_title)
                        binding.titleText.setText(title)
                        val description = fragment.getString(R.string.noti_descrip)
                        binding.descriptionText.setText(description)
                        // The integers select behaviours inside the listener classes. The
                        // notification dialog uses 2 and 3 for its buttons and 1 for dismissal,
                        // while the location dialog below uses 0, 1 and 0.
                        binding.primaryButton.setOnClickListener(DialogClickListener(fragment, 2))
                        binding.secondaryButton.setOnClickListener(DialogClickListener(fragment, 3))
                        fragment.alertDialog?.setOnDismissListener(DialogDismissListener(fragment, 1))
                        fragment.alertDialog?.show()
                    }
                }
            } else {
                fragment.checkLocationPermission()
            }
        } else if (map.containsKey("android.permission.ACCESS_FINE_LOCATION")) {
            // Location is handled only when both the fine and the coarse keys are present. A map
            // holding just the fine key does nothing.
            if (map.containsKey("android.permission.ACCESS_COARSE_LOCATION")) {
                val f1Granted = map["android.permission.ACCESS_FINE_LOCATION"] == true
                val f2Granted = map["android.permission.ACCESS_COARSE_LOCATION"] == true
                // If both are granted, fine is reported. If only coarse is granted, coarse is
                // reported. Fine granted with coarse denied falls through to the denial branch.
                if (f1Granted && f2Granted) {
                    fragment.permissionGranted("android.permission.ACCESS_FINE_LOCATION")
                } else if (f2Granted) {
                    fragment.permissionGranted("android.permission.ACCESS_COARSE_LOCATION")
                } else {
                    // The fine-location rationale result is stored on the fragment, so it stays
                    // available after this call.
                    fragment.fineLocationRationale =
                        fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
                    val showRationale =
                        fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
                    // Any earlier rationale, or one the system would still show, leads to a plain
                    // denial. The custom dialog appears only when none of these applies.
                    if (fragment.wasCoarseRationaleShown || showRationale ||
                        fragment.wasLocationRationaleShown || fragment.fineLocationRationale
                    ) {
                        fragment.permissionDenied("android.permission.ACCESS_COARSE_LOCATION", "")
                    } else {
                        val alertDialog = fragment.alertLocationDialog
                        if (alertDialog != null) {
                            alertDialog.show()
                        } else {
                            val builder = AlertDialog.Builder(fragment.requireActivity())
                            val binding = DialogPermissionBinding.inflate(fragment.getLayoutInflater())
                            builder.setView(binding.root)
                            val dialog = builder.create()
                            fragment.alertLocationDialog = dialog
                            val title = fragment.getString(R.string.noti_title)
                            binding.titleText.setText(title)
                            val description = fragment.getString(R.string.location_access_des)
                            binding.descriptionText.setText(description)
                            binding.primaryButton.setOnClickListener(DialogClickListener(fragment, 0))
                            binding.secondaryButton.setOnClickListener(DialogClickListener(fragment, 1))
                            fragment.alertLocationDialog?.setOnDismissListener(DialogDismissListener(fragment, 0))
                            fragment.alertLocationDialog?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 11 titles tabs for the NewWalletNriActivity target, and any other kind assumes
     * AppAndConsultationLanguageActivity. Position 0 gets the first title and every other position
     * the second, so a third tab would repeat the second label.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            11 -> {
                val activity = target as NewWalletNriActivity
                if (position == 0) {
                    tab.setText(activity.getString(R.string.routing_payment))
                } else {
                    tab.setText(activity.getString(R.string.routing_history))
                }
            }
            else -> {
                val activity = target as AppAndConsultationLanguageActivity
                tab.setText(
                    activity.getString(if (position == 0) R.string.all else R.string.preferred_languages)
                )
            }
        }
    }

    /**
     * A reactive consumer whose value type depends on kind. Kind 5 takes a FeatureState, kind 6 a
     * RecordingEvent, kinds 7 and 10 and the default a SessionState, and kind 12 a nullable
     * Boolean.
     */
    override fun accept(value: Any?) {
        when (kind) {
            5 -> {
                val state = value as FeatureState
                val controller = target as CaptureController
                // Disabling clears the active capture, releases the controller and unsubscribes
                // when a subscription exists. Other states change nothing.
                if (state == FeatureState.DISABLED) {
                    controller.activeCapture = null
                    controller.release(true)
                    val subscription = controller.captureSubscription
                    if (subscription != null) {
                        subscription.unsubscribe()
                    }
                }
            }
            6 -> {
                val event = value as RecordingEvent
                val fileUploaderCallback = target as app.misc.MultiKindHolder
                val status = event.status
                val uri = event.uri
                // Status 2 skips the screenshot-state reset. Statuses 0 and 4 reset it, with 4
                // passing null instead of the uri. Any other status returns before the final call.
                if (status == 2) {
                    fileUploaderCallback.c(uri)
                } else {
                    if (status == 0) {
                        fileUploaderCallback.c(uri)
                    } else {
                        if (status != 4) {
                            return
                        }
                        fileUploaderCallback.c(null)
                    }
                    ScreenshotState.getInstance().reset()
                }
                fileUploaderCallback.q()
            }
            7 -> {
                val state = value as SessionState
                val appCrashHandlerPlugin = target as CrashPlugin
                // Acts only on session finish, while the plugin is not stopped and a recording is
                // active. It stops the recording, marks recording off in runtime settings, and
                // disposes the plugin's subscription if it is still live.
                if (state == SessionState.FINISH &&
                    !appCrashHandlerPlugin.isStopped &&
                    CrashPlugin.isRecordingActive()
                ) {
                    ActionDispatcher.getInstance().dispatch(RecordingAction.STOP_DELETE)
                    SettingsProvider.getInstance()
                    RuntimeSettings.getInstance().isRecording = false
                    if (!(appCrashHandlerPlugin.subscription as DisposableHandle).isDisposed()) {
                        (appCrashHandlerPlugin.subscription as DisposableHandle).dispose()
                    }
                }
            }
            10 -> {
                val state = value as SessionState
                val screenSharingOrchestrator = target as ScreenReceiverHolder
                // On session finish the screen-off receiver is unregistered. The field is cleared
                // first, so a second FINISH finds it null and does not try to unregister again.
                if (state == SessionState.FINISH) {
                    val handler =
                        (screenSharingOrchestrator.screenOffHandler as SynchronizedLazy).value as ScreenOffHandler?
                    if (handler != null) {
                        val receiver = handler as com.instabug.library.tracking.r_2
                        if (receiver.b != null) {
                            receiver.b = null
                            // Android throws IllegalArgumentException when unregistering a
                            // receiver that is not registered. Here any exception is logged and
                            // swallowed.
                            try {
                                receiver.a.unregisterReceiver(receiver)
                            } catch (e: Exception) {
                                Logger.logError(
                                    "IBG-Core",
                                    "couldn't unregister Screen off receiver",
                                    e
                                )
                            }
                        }
                    }
                }
            }
            12 -> {
                val bool = value as Boolean?
                val frameRateMetricCync = target as ScreenshotState
                // Kind 12 copies the value as is, so a null value is stored as null.
                frameRateMetricCync.enabled = bool
            }
            else -> {
                // Default kind. Session START queues a launch task, a cache cleanup and a
                // non-fatal settings task. It then removes state files and non-fatal records that
                // nothing refers to, and finally runs the second START block further down. Session
                // FINISH records a timestamp and puts plugins to sleep.
                val rateDialogPlugin = target as SessionLifecycleHandler
                val state = value as SessionState
                if (state == SessionState.START) {
                    val launchData = AppLaunchSettings.instance.getAppLaunchData()
                    AppLaunchData.getExecutor().execute(LaunchTask(launchData, 1))
                    // The cleanup task is constructed while holding the CacheLocator class lock.
                    // start runs after the lock is released.
                    val cleanupTask = synchronized(CacheLocator::class.java) {
                        CleanupTask(22)
                    }
                    cleanupTask.start()
                    val settings = ValraLinServiceLocator.settings
                    val settingsTask = NonFatalSettingsTask(settings, 1)
                    settings.executor.execute(settingsTask)
                    val manager = NonFatalsProvider.getSnapshot()
                    if (manager != null) {
                        // State files on disk are compared against the state_file column of the
                        // occurrence table.
                        val stateFiles = FileUtils.listFiles("files:non_fatal_state:")
                        val occurrencesDao = manager.store.dbHelper
                        val statesFilesNames = ArrayList<String>()
                        // With no database, the name list stays empty, so every listed state file
                        // counts as unreferenced and is deleted below.
                        if (occurrencesDao.database != null) {
                            var queryCursor: QueryCursor? = null
                            try {
                                val selectionArgs = ArrayList<SelectionArg>()
                                val database = occurrencesDao.database
                                queryCursor = database!!.query(
                                    "non_fatal_occurrence",
                                    arrayOf("state_file"),
                                    null,
                                    selectionArgs,
                                    null, null, null, null
                                )
                                if (queryCursor != null) {
                                    val cursor = queryCursor.cursor
                                    if (cursor.moveToFirst()) {
                                        do {
                                            statesFilesNames.add(
                                                queryCursor.getString(cursor.getColumnIndexOrThrow("state_file"))
                                            )
                                        } while (cursor.moveToNext())
                                    }
                                }
                                // Closes the cursor on the normal path. The finally block closes
                                // it again only if it is still open, which covers the exception
                                // path.
                                if (queryCursor != null) {
                                    queryCursor.close()
                                }
                            } catch (e: Exception) {
                                // A query failure is logged, and the cleanup below runs with
                                // whatever names were read before the error.
                                logCursorError(e)
                            } finally {
                                if (queryCursor != null && !queryCursor.cursor.isClosed) {
                                    queryCursor.close()
                                }
                            }
                        }
                        // Delete state files that no stored non-fatal occurrence refers to.
                        if (!stateFiles.isEmpty()) {
                            for (stateFile in stateFiles) {
                                try {
                                    // A file is kept when any stored name contains the part of the
                                    // file name after the prefix offset. The match is substring
                                    // containment, not equality.
                                    val found = statesFilesNames.any {
                                        it.contains(
                                            stateFile.name.substring(
                                                stateFile.name.indexOf("non_fatal_state:") + 17
                                            )
                                        )
                                    }
                                    if (!found) {
                                        if (stateFile.delete()) {
                                            Logger.logVerbose(
                                                "IBG-Core",
                                                "file ${stateFile.name} is deleted"
                                            )
                                        } else {
                                            Logger.logVerbose(
                                                "IBG-Core",
                                                "file ${stateFile.name} is not deleted"
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A failure on one file is logged and reported, and the loop
                                    // continues with the next file.
                                    Logger.logWarning(
                                        "IBG-Core",
                                        "Error: " + e.message + " while cleaning stale non fatals state files"
                                    )
                                    ErrorReporter.report(0, "can't clean Stale non fatals State Files", e)
                                }
                            }
                        }
                    }

                    // A second pass deletes non-fatal records that have no occurrences left. Each
                    // is deleted by id in its own statement, and a failed delete is logged without
                    // stopping the loop.
                    val valraLinManager = NonFatalsProvider.getSnapshot()
                    if (valraLinManager != null) {
                        val repository = valraLinManager.store
                        for (nonFatal in repository.records.loadAll()) {
                            if (repository.getOccurrences(nonFatal.id).isEmpty()) {
                                val nonFatalId = nonFatal.id
                                val database = repository.records.database
                                if (database != null) {
                                    try {
                                        database.delete(
                                            "non_fatal",
                                            "id = ?",
                                            mutableListOf(SelectionArg(nonFatalId.toString(), true))
                                        )
                                    } catch (e: Exception) {
                                        Logger.logError(
                                            "IBG-Core",
                                            "Something went wrong while deleting non-fatals",
                                            e
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // On FINISH, a timestamp write is queued on the log store's executor. A kind-0
                // HandlerTask runs in the background unless the foreground is busy. Feature state
                // is refreshed only when it is currently DISABLED, and then plugins are put to
                // sleep.
                if (state == SessionState.FINISH) {
                    val currentTimeMillis = System.currentTimeMillis()
                    try {
                        // The log store may be absent, in which case no timestamp is written.
                        // Scheduling errors go to logcat and do not stop the rest of the finish
                        // sequence.
                        if (SdkLog.store != null) {
                            val logStore = SdkLog.store!!
                            (logStore.executor as Executor).execute(
                                TimestampTask(currentTimeMillis, 2, logStore)
                            )
                        }
                    } catch (e: Exception) {
                        Log.e("IBG-Core", e.message, e)
                    }
                    if (!com.instabug.library.core.plugin.PluginsManager.isForegroundBusy()) {
                        BackgroundRunner.runInBackground(HandlerTask(rateDialogPlugin, 0))
                    }
                    if ((FeatureStateHolder.getInstance().state as FeatureState) == FeatureState.DISABLED) {
                        rateDialogPlugin.updateFeatureState()
                    }
                    com.instabug.library.core.plugin.PluginsManager.sleepPlugins()
                } else if (state == SessionState.START) {
                    val preferencesProvider = com.instabug.bug.SharedHelpers.coreSettings()
                    val defaultConfiguration = "{}"
                    // The sync configuration falls back to an empty JSON object when core settings
                    // or preferences are missing, or when the key is absent.
                    val configuration = if (preferencesProvider != null) {
                        val preferences = PreferencesProvider.getInstance().preferences as SettingsPreferences?
                        StoreUtils.parseSyncConfiguration(
                            if (preferences != null) {
                                preferences.getString("ib_sessions_sync_configurations", "{}")
                            } else {
                                defaultConfiguration
                            }
                        )
                    } else {
                        StoreUtils.parseSyncConfiguration("{}")
                    }
                    rateDialogPlugin.sessionsSync.configuration = configuration
                    val context = rateDialogPlugin.getContext()
                    val contextWeakRef = WeakReference(context)
                    val osVersion = DeviceProperties.getOsVersion()
                    val referencedContext = contextWeakRef.get()
                    // The app version code is -1 when no context is available.
                    val packageVersion = if (referencedContext != null) {
                        DeviceProperties.getAppVersionCode(referencedContext)
                    } else -1L
                    val appToken = SessionSettings.getInstance().appToken
                    // The sync payload carries the app token, OS version, SDK version and version
                    // code. It is dispatched through the log store executor only when a store
                    // exists.
                    val syncData = ConfigSyncData(1)
                    syncData.appToken = appToken
                    syncData.osVersion = osVersion
                    syncData.sdkVersion = "13.4.1"
                    syncData.appVersionCode = packageVersion
                    try {
                        if (SdkLog.store != null) {
                            val logStore = SdkLog.store!!
                            (logStore.executor as Executor).execute(DispatchTask(15, logStore, syncData))
                        }
                    } catch (e: Exception) {
                        Log.e("IBG-Core", e.message, e)
                    }
                    rateDialogPlugin.debouncer.debounce(HandlerAction(rateDialogPlugin, 2))
                    // Subscribes to the event bus once, and later STARTs reuse the existing
                    // subscription.
                    if (rateDialogPlugin.stateSubscription == null) {
                        rateDialogPlugin.stateSubscription = SdkEventBus.subscribe(StateEventHandler(rateDialogPlugin, 5))
                    }
                    rateDialogPlugin.updateFeatureState()
                    com.instabug.library.core.plugin.PluginsManager.wakePlugins()
                    val contextReference = rateDialogPlugin.contextReference
                    // Plan features are fetched in the background only while the referenced
                    // context is still alive. Otherwise a warning is logged.
                    if (contextReference != null) {
                        val featuresContext = contextReference.get() as Context?
                        if (featuresContext != null) {
                            BackgroundRunner.runInBackground(ContextTask(featuresContext, 0))
                        } else {
                            Logger.logWarning(
                                "IBG-Core",
                                "Couldn't fetch plan features because Context was null."
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards every scroll event unchanged to the TarotFragmentOne target.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        (target as TarotFragmentOne).onScrollChanged(
            v,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY
        )
    }

    /**
     * The cursor function for kind 18, built in execute kind 14. Each row of that grouped query
     * gives a count in column 0 and a transport name in column 1, matching its SELECT list. Each
     * row is recorded as that many dropped events with reason MESSAGE_TOO_OLD; a row (3, "t")
     * records 3 drops for "t". It returns null because the caller uses only the side effects.
     */
    override fun apply(value: Any?): Any? {
        val cursor = value as Cursor
        val schemaManager = target as EventStore
        while (cursor.moveToNext()) {
            val droppedCount = cursor.getInt(0)
            val transportName = cursor.getString(1)
            schemaManager.recordLogEventDropped(droppedCount, DropReason.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    /**
     * Each kind runs its database work inside one transaction on the event store.
     * setTransactionSuccessful is reached only after the work succeeds, so an exception makes
     * endTransaction roll everything back.
     */
    override fun execute(): Any? {
        when (kind) {
            13 -> {
                val schemaManager = target as EventStore
                val memoryCache = app.misc.MultiKindHolder(14)
                val events = HashMap<Any?, Any?>()
                val database = schemaManager.getDatabase()
                database.beginTransaction()
                val metrics = try {
                    // Kind 13 reads every drop counter and folds the rows into a ClientMetrics
                    // value through the metrics cursor function.
                    val result = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MetricsCursorFunction(schemaManager, events, memoryCache, 7)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            14 -> {
                val schemaManager = target as EventStore
                // The cutoff is the current clock time minus the configured cleanup age. For
                // example, time 10,000 ms with age 3,000 ms gives 7,000, and events with
                // timestamp_ms below 7000 are removed.
                val cutoff = schemaManager.clock.getTime() - schemaManager.config.eventCleanUpAge
                val database = schemaManager.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // Old events are counted and recorded as dropped before they are deleted,
                    // inside the same transaction and with the same cutoff argument. The metrics
                    // and the deletion therefore commit or roll back together.
                    EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        SwitchingCallback(schemaManager, 18)
                    )
                    // The number of deleted rows becomes the return value of this kind.
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            15 -> {
                val scheduler = target as UploadScheduler
                val schemaManager = scheduler.store as EventStore
                val database = schemaManager.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the drop counters and stamping the upload time share one
                    // transaction, so a failure leaves both unchanged.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + schemaManager.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                val database = (initializer.store as EventStore).getDatabase()
                database.beginTransaction()
                val list = try {
                    // Finds the transport contexts that still have events through the join on
                    // context_id. DISTINCT makes each one appear only once.
                    val result = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        ContextCursorFunction(17)
                    ) as List<*>
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                // Scheduling happens after the transaction has ended, passing 1 and false for
                // every context found.
                for (transportContext in list) {
                    initializer.scheduler.schedule(transportContext as TransportContextInfo, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Forwards the exception and result to the FailureHandler target and ignores the source.
     */
    override fun onFailure(exception: Exception, result: Any?, source: ResultSource?) {
        val failureHandler = target as FailureHandler
        failureHandler.onFailure(exception, result)
    }

    override fun onTriggered() {
        (target as RefreshController).refresh()
    }

    /**
     * Wraps the first address of the resolved array. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun then(value: Any?): AddressResult {
        val address = (value as Array<InetAddress>)[0]
        return AddressResult(address)
    }

    override fun then(task: Task<*>): Any? {
        return when (kind) {
            0 -> {
                // On success it logs the session id, deletes the report file (a failed delete only
                // warns) and returns true. On failure it logs the task's exception and returns
                // false.
                val successful = if (task.isSuccessful) {
                    val result = task.result as SessionReport
                    val logger = CrashLogger.instance
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
                    val reportFile = result.reportFile
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    false
                }
                successful
            }
            1 -> {
                // Kind 1 counts down the latch whatever the task's outcome, so waiting threads are
                // released even after a failure.
                val countDownLatch = target as CountDownLatch
                countDownLatch.countDown()
                null
            }
            2 -> {
                // Kind 2 chains tasks: the callable produces the next task. Any exception from
                // call propagates out of then.
                val callable = target as Callable<*>
                callable.call() as Task<*>
            }
            else -> {
                (target as Runnable).run()
                // Other kinds run the Runnable target and then return an already-completed task
                // with a null result.
                TaskResults.forResult(null)
            }
        }
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            4 -> {
                (target as PushTokenRegistrar).listener
            }
            else -> {
                // Adds every type to the remaining list, then removes each handler's type once,
                // leaving the types that have no handler.
                val preInstalledAppsCollector = target as PushTypeCollector
                val mutableList = preInstalledAppsCollector.remainingTypes
                mutableList.addAll(preInstalledAppsCollector.allTypes)
                for (installedAppData in preInstalledAppsCollector.handlers) {
                    mutableList.remove((installedAppData as PushTypeHandler).getPushType())
                }
            }
        }
    }

    /**
     * Kind 17 stores the app instance id on success and sets the analytics custom user id. It uses
     * the instance id when there is no auth token, or the stored user id when a token exists and
     * the id is non-null. Otherwise no id is set, and exceptions are swallowed.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            17 -> {
                val app = target as NewMyApplication
                if (task.isSuccessful && task.result != null) {
                    try {
                        AnalyticsIds.appInstanceId = task.result as String
                        if (UserPreferences.getAuthToken(app) == null) {
                            Clarity.setCustomUserId(AnalyticsIds.appInstanceId)
                        } else if (UserPreferences.getUserId(app) != null) {
                            Clarity.setCustomUserId(UserPreferences.getUserId(app))
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            else -> {
                // Logs the review event whatever the task's outcome, but only when the analytics
                // instance exists.
                val activity = target as ActivityMyConsultationNew
                val analytics = activity.firebaseAnalytics
                if (analytics != null) {
                    com.instabug.bug.SharedHelpers.logEvent(analytics, "in_play_review_hit")
                }
            }
        }
    }

    /**
     * The shared log path for a failed state-file query in the cleanup on session START.
     */
    private fun logCursorError(e: Exception) {
        Logger.logError("IBG-Core", "Something went wrong while getting non fatal state files", e)
    }

    /**
     * Kind 10, posted on the main thread by the screen-sharing side: it follows the session's
     * states, so its screen-off receiver (made on first use) is unregistered when a session finishes.
     */
    override fun run() {
        // Kind 10 wraps the target's secondary lazy in a ScreenReceiverHolder and subscribes a
        // kind-10 instance, so each session state reaches accept. Any other kind throws, which
        // makes run valid only for kind 10.
        when (kind) {
            10 -> {
                val screenSharing = target as InstabugFeaturesManager
                @Suppress("UNCHECKED_CAST")
                val holder = ScreenReceiverHolder(screenSharing.secondary as Lazy<Any?>)
                val onState = SwitchingCallback(holder, 10)
                SessionManager.getInstance().subscribe({ state: Any? -> onState.accept(state) })
            }
            else -> throw IllegalStateException("No task of kind $kind")
        }
    }
}
