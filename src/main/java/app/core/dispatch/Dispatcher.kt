/*
 * Routes many unrelated callback interfaces through one class: each instance carries an integer
 * kind and an untyped target, and each overridden method casts target to the type its callback
 * needs and acts on it. The constructors fix kind and, in the one-argument form, may build a fresh
 * collection as target, while setString and setJson replace target later. accept and apply branch
 * on kind, but most other methods assume a single target type, so an instance must be built with
 * the payload its caller's callback expects or the cast throws ClassCastException. The companion
 * object adds a view-binding inflater and an ANR report builder that need no instance.
 */
package app.core.dispatch

import app.alignment.Corner
import monitoring.SRAnalytics
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.anr.AnrSettings
import app.anr.FeatureContract
import apiclient.Action
import apiclient.BaseCommand
import apiclient.ConnectionFailureListener
import attachments.DirectoryHolder
import bitmaps.ImageCache
import bitmaps.ImageRequestInfo
import cachecontrol.CacheControlState
import app.io2.KeyValueVisitor
import callbacks.CallExtendedClickListener
import callbacks.CallbackHolder
import app.capture2.MediaCallback
import app.async.PendingResult
import capture.RefreshHolder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.location.LocationResult
import com.google.firebase.FirebaseNetworkException
import app.helpers.MultiModeAction
import common.TaskRunnableFactory
import app.holder.ConfigProvider
import app.holder.SdkSettings
import configuration.ConfigChange
import app.core.InstabugFacade
import device.DeviceUtils
import diagnostics.events.DiagnosticEventReporter
import download.DownloadStatus
import network.DownloadedBitmap
import app.errors.ErrorCallback
import app.failures.FailureListener
import diagnostics.DiagnosticsHolder
import app.task.Executable as Task
import app.dispatch.SwitchLambda as ExitInfoStreamProvider
import app.events.ExitInfoHelper
import exits.ExitWindow
import app.events.OsExitInfo
import files.ChannelDatabase
import files.ImageRequest
import app.files.ValidatedFile
import app.di3.ApplicationContextGetter
import app.di3.AttachmentDirectoryGetter
import app.functional2.Consumer
import app.functional2.Function5
import app.callbacks.CommonUtils
import helpers.ExitReasonsCompat
import incidents.AnrIncident
import com.google.firebase.encoders.DataEncoder as JsonConfig
import app.defaults.KeyCount
import lifecycle.ActivityResultListener
import location.LocationUpdateCallback
import logging.Logger2
import app.helpers.SdkHelper
import app.session6.SessionStore
import mapping.ZipFunction
import measurement.FollowItemStyle
import measurement.MeasurementHandler
import app.measurement.MeasurementService
import app.tasks2.TaskRunnable
import metadata.CrashMetadata
import migration.MigrationHolder
import app.feedback2.MuteFragment
import network.PlaybackControl
import instabug.report.InstabugReportUtils
import notifications.DelayedScrollTask
import org.json.JSONObject
import app.crash2.PackageSetterTask
import pool.PoolEntry
import preferences.CountPreference
import app.ui.holder.ViewHolderBundle
import profiling.BatteryRecord
import profiling.MemoryRecord
import profiling.NetworkRecord
import profiling.OrientationRecord
import profiling.ProfileRecords
import io.reactivex.ObservableEmitter as Provider2
import io.reactivex.Observable as Result2
import reporting.PushService
import network.RequestCallbacks as RequestCallback
import results.ResultCallbackBase
import services.RepositoryConsumer
import sessions.SessionPresenter
import app.review.SdkUtils
import storage.StorageDirs
import app.util.fn.Supplier
import sync.SyncManager
import system.SystemServices
import tasks.TaskCallback
import text.AppUtils
import app.strings.StringUtils
import threads.MainThread2
import tokens.TokenRefreshState
import anr.AnrTraces
import app.mirazo.ActivityTracker
import app.utils.AndroidFileUtils
import work.FunctionalTask
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.locks.Lock

class Dispatcher : Consumer, FollowItemStyle, ChannelDatabase, ViewBinding, TaskCallback,
    KeyValueVisitor, RequestCallback, Function5, ResultCallbackBase, FunctionalTask,
    Action, ZipFunction, ImageRequest, ImageCache, ActivityResultListener, Supplier, MigrationHolder,
    ConnectionFailureListener, PendingResult.TokenFailureListener, FailureListener, io.reactivex.ObservableOnSubscribe<Any?>, files.JsonAggregator,
    app.source.EmitterSource<Any?> {

    // Selects which of the shared callbacks' behaviours this instance runs.
    @JvmField
    val kind: Int

    /**
     * Untyped payload whose type depends on the callback being served; it is a var so setString
     * and setJson can replace it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Wraps an existing payload with no other setup; the caller must pair target with a kind whose
     * branches cast to that payload's type.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Derives target from kind alone: 10 gets an empty ArrayDeque (the pool releaseEntry offers
     * into), 11 a HashMap, 23 a LinkedHashSet (the set removeRoute edits), 4 and 20 leave target
     * null, and every other kind gets a CountPreference built with 21.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> target = null
            10 -> {
                val chars = MainThread2.chars
                target = ArrayDeque<Any>(0)
            }
            11 -> target = HashMap<Any, Any>()
            20 -> {
                val contextFlags = ApplicationContextGetter.flags
                val directoryFlags = AttachmentDirectoryGetter.flags
            }
            23 -> target = LinkedHashSet<Any>()
            else -> target = CountPreference(21)
        }
    }

    /**
     * Fixes kind at 13 and keeps the configurations provider as target.
     */
    constructor(configurationsProvider: FeatureContract, exitInfoHelper: ExitInfoHelper) {
        this.kind = 13
        this.target = configurationsProvider
    }

    /**
     * Records a successful connection on the BaseCommand held in target under its lock, then lets
     * BaseCommand.maybeComplete decide whether the command can finish.
     */
    override fun onConnected(q: Bundle?) {
        val command = target as BaseCommand
        command.lock.lock()
        try {
            // The first hint bundle is kept as is; later non-null bundles are merged into it with
            // putAll, so a key from a later call overwrites the earlier value, and a null bundle
            // leaves the stored hint unchanged.
            if (command.connectionHint == null) {
                command.connectionHint = q
            } else if (q != null) {
                command.connectionHint!!.putAll(q)
            }
            command.connectionResult = ConnectionResult.RESULT_SUCCESS
            BaseCommand.maybeComplete(command)
        } finally {
            // Unlocking in finally releases the lock even when maybeComplete throws.
            command.lock.unlock()
        }
    }

    /**
     * Dispatches on kind: 1 samples device state into a session profiler, 6 selects a session by
     * id, and every other kind treats the value as a configuration change for a MuteFragment.
     */
    override fun accept(o: Any?) {
        when (kind) {
            1 -> {
                val tick = o as Long
                val profiler = target as ViewHolderBundle
                val longValue = tick
                try {
                    val context = InstabugFacade.getContext()
                    // Battery, orientation and network are sampled only on ticks that are
                    // multiples of 2000, e.g. 2000 and 4000 but not 2500; the memory figures below
                    // are taken on every tick.
                    val remainder = longValue % 2000
                    val records = profiler.secondary as ProfileRecords
                    if (remainder == 0L) {
                        if (context != null) {
                            val level = DeviceUtils.getBatteryLevel(context)
                            // Any plug status other than the exact string "Unplugged" counts as
                            // plugged.
                            val plugged = DeviceUtils.getPlugStatus(context) != "Unplugged"
                            val batteryRecord = BatteryRecord(level, plugged)
                            records.batteryStates.add(batteryRecord)
                        } else {
                            SessionStore.logError("IBG-Core", "could attach battery state (Null app context)")
                        }
                        if (context != null) {
                            val orientation = DeviceUtils.getOrientation(context)
                            val orientationRecord = OrientationRecord(orientation)
                            records.orientations.add(orientationRecord)
                        } else {
                            SessionStore.logError("IBG-Core", "could attach screen orientation (Null app context)")
                        }
                        if (context != null) {
                            val networkRecord = NetworkRecord.fromContext(context)
                            records.networks.add(networkRecord)
                        } else {
                            SessionStore.logError("IBG-Core", "could attach network state (Null app context)")
                        }
                    }
                    if (context != null) {
                        val usedMemory = DeviceUtils.getUsedMemory(context)
                        val freeMemory = DeviceUtils.getFreeMemory(context)
                        val memoryRecord = MemoryRecord()
                        memoryRecord.usedMemory = usedMemory
                        memoryRecord.freeMemory = freeMemory
                        records.memories.add(memoryRecord)
                    } else {
                        SessionStore.logError("IBG-Core", "could attach used memory (Null app context)")
                    }
                    // Total memory needs no context, so it is recorded even when the context is
                    // null.
                    val totalMemory = DeviceUtils.getTotalMemory()
                    val totalRecord = MemoryRecord(totalMemory)
                    records.memoryTotals.add(totalRecord)
                    // flush runs once per tick, after that tick's records are added.
                    records.flush()
                } catch (error: OutOfMemoryError) {
                    // profiler.primary acts as a once-only flag: the first OutOfMemoryError is
                    // reported and sets it to true, and later ones are swallowed without a report.
                    if (!(profiler.primary as Boolean)) {
                        InstabugReportUtils.reportNonFatalInternal(0, "Couldn't capture session profiler. Device is low on memory ", error)
                        profiler.primary = true
                    }
                }
            }
            6 -> {
                val sessionId = o as String?
                val presenter = target as SessionPresenter
                // currentSession is set even when no session matches, so an unknown or null id
                // clears the previous selection; showSession runs only for a found session.
                val session = SessionPresenter.findSession(sessionId)
                presenter.currentSession = session
                if (session != null) {
                    presenter.showSession(session)
                }
            }
            else -> {
                val configChange = o as ConfigChange
                val newConfig = configChange.configuration
                // A change without a configuration, or arriving while no activity is tracked, is
                // ignored.
                if (newConfig != null) {
                    val fragment = target as MuteFragment
                    val activeActivityHolder = ActivityTracker.holder
                    val currentActivity = activeActivityHolder.get()
                    if (currentActivity != null) {
                        fragment.clear()
                        fragment.selection = null
                        // Converts dp to pixels with the current display density, e.g. 360 dp at
                        // density 3.0 gives 1080 px; toInt truncates any fraction.
                        fragment.widthPx = (newConfig.screenWidthDp * currentActivity.applicationContext.resources.displayMetrics.density).toInt()
                        fragment.heightPx = (newConfig.screenHeightDp * currentActivity.applicationContext.resources.displayMetrics.density).toInt()
                        // reposition receives the freshly computed size only after the previous
                        // drawing and selection were cleared.
                        fragment.reposition(fragment.widthPx, currentActivity, fragment.heightPx)
                    }
                }
            }
        }
    }

    /**
     * Kind 15 applies saved visibilities and returns the bitmap held in target; every other kind
     * zips a list of observables with the ZipFunction in target.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            15 -> {
                val map = o as HashMap<*, *>
                // Each map entry pairs a View with the visibility int to set on it.
                for ((view, visibility) in map) {
                    (view as View).visibility = visibility as Int
                }
                return target as Bitmap?
            }
            else -> {
                val list = o as List<*>
                // Uses RxJava's default buffer size; passing false for delayError means the first
                // error from any source ends the zipped stream.
                val bufferSize = Result2.bufferSize()
                return Result2.zipIterable(list as List<Result2<Any>>, { values -> (target as ZipFunction).apply(values) }, false, bufferSize)
            }
        }
    }

    /**
     * Supplies a new RepositoryConsumer on each call without reading target.
     */
    override fun get(): Any {
        return RepositoryConsumer()
    }

    // The event recorder of the measurement handler held in target
    val recorder: Any?
        get() = (target as MeasurementHandler).recorder

    /**
     * An empty or null app id is logged as an error through the handler's service and the event
     * dropped; a non-empty id posts a TaskRunnable carrying this instance and the three arguments
     * to the handler's scheduler.
     */
    override fun logEvent(s: String?, s1: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(s)
        val handler = target as MeasurementHandler
        if (empty) {
            val service = handler.service
            // With an empty id and no service, the event is dropped without any log.
            if (service != null) {
                val logger = service.logger
                // checkInitialized runs on the logger before its error channel is used.
                MeasurementService.checkInitialized(logger)
                logger.error.log("AppId not known when logging event", s1)
                return
            }
        } else {
            handler.scheduler().post(TaskRunnable(this, s, s1, bundle))
        }
    }

    /**
     * Completion needs no action in this callback.
     */
    override fun onComplete() {
    }

    /**
     * Forwards the failure to CallExtendedClickListener together with the listener, operation and
     * tag stored in the CallbackHolder target.
     */
    override fun onFailure(e: Exception) {
        val holder = target as CallbackHolder
        CallExtendedClickListener.notifyFailure(holder.listener, holder.operation, e, holder.tag)
    }

    /**
     * Logs the saved screenshot uri, then hands it to the MediaCallback in target; a null target
     * stops after logging.
     */
    override fun onSaved(uri: Uri) {
        SessionStore.logInfo("IBG-Core", "Saving screenshot file to: $uri")
        val callback = target as MediaCallback?
        callback?.onUriReady(uri)
    }

    /**
     * Fills the CacheControlState in target from one Cache-Control directive name and value,
     * matched ignoring case so "Max-Age" and "max-age" act alike; names not listed here change
     * nothing.
     */
    override fun handle(s: String, s1: String?) {
        val state = target as CacheControlState
        if (s.equals("no-cache", ignoreCase = true)) {
            state.noCache = true
        } else if (s.equals("max-age", ignoreCase = true)) {
            // Numeric directive values are converted through AppUtils.parseIntClamped, as for
            // max-stale and min-fresh.
            state.maxAge = AppUtils.parseIntClamped(s1)
        } else if (s.equals("max-stale", ignoreCase = true)) {
            state.maxStale = AppUtils.parseIntClamped(s1)
        } else if (s.equals("min-fresh", ignoreCase = true)) {
            state.minFresh = AppUtils.parseIntClamped(s1)
        } else if (s.equals("only-if-cached", ignoreCase = true)) {
            // recognized, but nothing is stored for this directive
        }
    }

    /**
     * The binding's root is the LinearLayout that inflate stored as target.
     */
    override fun getRoot(): View {
        return target as LinearLayout
    }

    /**
     * Turns the JSON counters object in target into an SRAnalytics record; a null target returns
     * null at once.
     */
    override fun parse(): Any? {
        val json = target as JSONObject?
        var sRAnalytics: Any? = null
        if (json == null) {
            return sRAnalytics
        }
        return try {
            // Without a session_id no SRAnalytics is built, so every counter below is skipped
            // through the safe calls and parse returns null.
            val sessionId = if (json.has("session_id")) json.optString("session_id") else null
            val analytics = if (sessionId != null) SRAnalytics(sessionId) else null
            // Each counter is copied only when its key is present, so an absent key keeps whatever
            // value SRAnalytics starts with.
            if (json.has("ibg_logs_count")) {
                val ibgLogsCount = json.optLong("ibg_logs_count")
                analytics?.ibgLogsCount = ibgLogsCount
            }
            if (json.has("network_logs_count")) {
                val networkLogsCount = json.optLong("network_logs_count")
                analytics?.networkLogsCount = networkLogsCount
            }
            if (json.has("user_steps_count")) {
                val userStepsCount = json.optLong("user_steps_count")
                analytics?.userStepsCount = userStepsCount
            }
            if (json.has("screenshots_metadata_count")) {
                val screenshotsMetadataCount = json.optLong("screenshots_metadata_count")
                analytics?.screenshotsMetadataCount = screenshotsMetadataCount
            }
            if (json.has("screenshots_count")) {
                val screenshotsCount = json.optLong("screenshots_count")
                analytics?.screenshotsCount = screenshotsCount
            }
            if (json.has("sampling_drops")) {
                val samplingDrops = json.optLong("sampling_drops")
                analytics?.samplingDrops = samplingDrops
            }
            if (json.has("session_storage_violation_drops")) {
                val sessionStorageViolationDrops = json.optLong("session_storage_violation_drops")
                analytics?.sessionStorageViolationDrops = sessionStorageViolationDrops
            }
            if (json.has("screenshots_storage_violation_drops")) {
                val screenshotsStorageViolationDrops = json.optLong("screenshots_storage_violation_drops")
                analytics?.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops
            }
            if (json.has("aggregate_storage_violation")) {
                val aggregateStorageViolation = json.optBoolean("aggregate_storage_violation")
                analytics?.aggregateStorageViolation = aggregateStorageViolation
            }
            // optJSONArray gives null when errors is missing or not an array, which skips this
            // block.
            val errorsArray = json.optJSONArray("errors")
            if (errorsArray != null) {
                // Collecting into a set drops duplicate error strings, e.g. ["a","a","b"] adds
                // only a and b.
                val errors = mutableSetOf<String>()
                for (i in 0 until errorsArray.length()) {
                    val error = errorsArray.getString(i)
                    errors.add(error)
                }
                val errorsSet = errors.toSet()
                if (analytics != null) {
                    // errors is nullable on SRAnalytics, so the strings are added only when that
                    // collection exists.
                    analytics.errors?.addAll(errorsSet)
                }
            }
            analytics
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * I/O errors are ignored by this callback.
     */
    override fun onIoError(e: IOException) {
    }

    /**
     * Builds a DirectoryHolder for the name in target inside the internal storage directory; it
     * returns null when there is no context, no internal directory, or nullIfMissing gives null
     * for it.
     */
    fun invoke(): ValidatedFile? {
        val contextFlags = ApplicationContextGetter.flags
        val context = InstabugFacade.getContext() ?: return null
        val directoryFlags = AttachmentDirectoryGetter.flags
        val file = StorageDirs.getInternalInstabugDir(context) ?: return null
        val safeDirectory = AndroidFileUtils.nullIfMissing(file) ?: return null
        return DirectoryHolder(target as String?, safeDirectory)
    }

    /**
     * Refreshes the SyncManager before emitting, so subscribers get the PackageSetterTask in
     * target after the refresh, followed by completion; a null target throws at the !! before
     * anything is emitted.
     */
    override fun subscribe(b: Provider2<Any?>) {
        val task = target as PackageSetterTask?
        val syncManager = SyncManager.getInstance()
        syncManager.refresh()
        b.onNext(task!!)
        b.onComplete()
    }

    /**
     * Delivers the LocationResult held in target to the callback passed in.
     */
    override fun notifyListener(o: Any?) {
        val callback = o as LocationUpdateCallback
        callback.onLocationResult(target as LocationResult?)
    }

    /**
     * Upload failures are only logged; the failure value is not inspected.
     */
    override fun onFailed(o: Any?) {
        SessionStore.logError("IBG-CR", "Something went wrong while uploading ANR attachments")
    }

    /**
     * Replaces target, for example with the name invoke wraps in a DirectoryHolder.
     */
    fun setString(value: String) {
        target = value
    }

    // The data hub's launch id, which invoke() names the spans directory by
    fun setLaunchId(id: String) = setString(id)

    /**
     * A null or blank url short-circuits to a NO_IMAGE result with no bitmap and -1; otherwise the
     * ImageCache in target downloads. Both paths pass the result through
     * DelayedScrollTask.complete with the request's fallback and context.
     */
    override fun downloadBitmap(request: ImageRequestInfo): DownloadedBitmap {
        Logger2.log("handling bitmap download request in NotificationBitmapDownloadRequestHandler....")
        val url = request.url
        val fallback = request.fallback
        val context = request.context
        if (url == null || StringUtils.isBlank(url)) {
            val status = DownloadStatus.NO_IMAGE
            val downloadedBitmap = DownloadedBitmap(null, status, -1L, null)
            return DelayedScrollTask.complete(fallback, context, downloadedBitmap)
        }
        val targetImageCache = target as ImageCache
        val downloadedBitmap = targetImageCache.downloadBitmap(request)
        return DelayedScrollTask.complete(fallback, context, downloadedBitmap)
    }

    /**
     * Replaces target with the object parse reads.
     */
    fun setJson(value: JSONObject) {
        target = value
    }

    // A stored counters line read back: the line becomes the JSON parse() reads
    override fun addJson(json: JSONObject) = setJson(json)

    /**
     * Aggregates by parsing the current target, so the JSON must be supplied through addJson or
     * setJson first.
     */
    override fun aggregate(): Any? = parse()

    /**
     * Logs screenshot save errors through CommonUtils with the throwable attached.
     */
    override fun onError(e: Throwable) {
        CommonUtils.logError("IBG-Core", StringBuilder("Error while saving screenshot: "), e)
    }

    /**
     * Under the command's lock, the first suspension of a command whose pending result succeeded
     * only marks it suspended and tells the listener; any other case clears the flag and goes to
     * handleSuspension.
     */
    override fun onConnectionSuspended(i: Int, z: Boolean) {
        val command = target as BaseCommand
        val lockToAcquire: Lock = command.lock
        val lockToRelease: Lock = command.lock
        lockToAcquire.lock()
        try {
            // suspended stops a second notification: another call while still suspended falls
            // through, resets the flag and reaches handleSuspension.
            if (!command.suspended && command.pendingResult != null && command.pendingResult!!.isSuccess) {
                command.suspended = true
                command.listener.onSuspended(i)
                // Returning inside try still runs the unlock in finally.
                return
            }
            command.suspended = false
            BaseCommand.handleSuspension(command, i, z)
        } finally {
            lockToRelease.unlock()
        }
    }

    /**
     * After ANR attachments upload, deletes the incident's state file when a context exists, then
     * reports a synced diagnostic event either way.
     */
    override fun onSucceeded(o: Any?) {
        val incident = target as AnrIncident
        SessionStore.logDebug("IBG-CR", "Anr attachments uploaded successfully")
        val context = InstabugFacade.getContext()
        if (context != null) {
            DeviceUtils.deleteStateFile(context, incident)
        } else {
            SessionStore.logError("IBG-CR", "unable to delete state file for ANR with id: ${incident.id}due to null context reference")
        }
        val reporter = DiagnosticsHolder.reporter
        val keyCount = KeyCount(TaskRunnableFactory(5), "synced", "sdk")
        DiagnosticEventReporter.report(keyCount)
    }

    override fun run() {
        MultiModeAction.getInstance()
        if (!MultiModeAction.isEnabled) {
            return
        }
        // A null Corner is passed through to anchorPosition as is.
        val position = target as Corner?
        SessionStore.logDebug("IBG-BR", "setVideoRecordingFloatingButtonPosition: $position")
        ConfigProvider.getInstance()
        SdkSettings.getInstance().anchorPosition = position
    }

    /**
     * Chooses the exit source from the AnrSettings in target: with a migration time of 0 it reads
     * the OS exit reasons and wraps each with a trace-stream provider of kind 20; otherwise it
     * asks ExitInfoHelper for exits from the last migration time up to now.
     */
    fun collectExitReasons(window: ExitWindow, context: Context): List<*> {
        val settings = target as AnrSettings

        val isFirstMigration = settings.lastEarlyAnrMigrationMillis == 0L
        if (isFirstMigration)
            SdkHelper.log("ANRs-V2 -> last migration time is ${settings.lastEarlyAnrMigrationMillis}")
        return if (isFirstMigration) {
            val exitReasons = ExitReasonsCompat.getExitReasons(SystemServices.activityManager(context))

            exitReasons.map { info ->
                OsExitInfo(info.reason, info.timestamp, info.importance, ExitInfoStreamProvider(info, 20))
            }
        } else {
            // E.g. a stored migration time of 1000 collects exits between 1000 and
            // System.currentTimeMillis().
            val since = settings.lastEarlyAnrMigrationMillis

            ExitInfoHelper.collect(context, since, System.currentTimeMillis()).exits
        }
    }

    /**
     * Synchronized on this instance, like releaseEntry, so edits to the collection in target don't
     * interleave with other synchronized calls on the same instance.
     */
    @Synchronized
    fun removeRoute(route: PlaybackControl) {
        @Suppress("UNCHECKED_CAST")
        (target as LinkedHashSet<PlaybackControl>).remove(route)
    }

    /**
     * Stores the failure result under the command lock and lets maybeComplete finish the command;
     * unlike onConnected, the hint bundle is left as it was.
     */
    override fun onConnectionFailed(r: ConnectionResult) {
        val command = target as BaseCommand
        command.lock.lock()
        try {
            command.connectionResult = r
            BaseCommand.maybeComplete(command)
        } finally {
            command.lock.unlock()
        }
    }

    /**
     * Only FirebaseNetworkException schedules a retry; every other exception is ignored.
     */
    override fun onTokenFailure(e: Exception) {
        if (e is FirebaseNetworkException) {
            val logger = TokenRefreshState.logger
            logger.log("Failure to refresh token; scheduling refresh after failure")

            val state = (target as RefreshHolder).refresher as TokenRefreshState
            val seconds = state.delaySeconds.toInt()
            val nextDelay: Long
            // Backoff doubles from 30 through 480 seconds, so 30 goes to 60 and 480 to 960; 960
            // stays 960, and any other value, including 0, resets to 30.
            if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480
            ) {
                nextDelay = if (seconds != 960) 30L else 960L
            } else {
                val current = state.delaySeconds
                nextDelay = current + current
            }
            state.delaySeconds = nextDelay
            val currentTimeMillis = System.currentTimeMillis()
            // The next refresh time is now plus the delay, e.g. a 60 second delay after a failure
            // at time T gives T + 60000 ms.
            state.nextRefreshMillis = state.delaySeconds * 1000L + currentTimeMillis

            val nextRefresh = state.nextRefreshMillis

            logger.log("Scheduling refresh for $nextRefresh")

            // postDelayed uses the same delay in milliseconds, so the posted task matches the
            // stored refresh time.
            state.handler.postDelayed(state.refreshTask, state.delaySeconds * 1000L)
        }
    }

    /**
     * An IOException is swallowed, so the result holds whatever the writer received before it.
     */
    fun serializeToString(o: Any?): String {
        val stringWriter = StringWriter()
        try {
            // The JSON encoder built by JsonDataEncoderBuilder writes the value with its registered encoders (null as null).
            (target as JsonConfig).encode(o ?: return "null", stringWriter)
            stringWriter.flush()
        } catch (e: IOException) {
        }
        return stringWriter.toString()
    }

    /**
     * Returns the task's result, or o when that result is null; an Exception goes to the
     * ErrorCallback in target and o is returned, while Errors are not caught.
     */
    fun executeOrDefault(task: Task, o: Any?): Any? {
        return try {
            val result = task.execute()
            result ?: o
        } catch (e: Exception) {
            (target as ErrorCallback).onError(e)
            o
        }
    }

    /**
     * Clears the entry's key and value before returning it to the ArrayDeque pool in target, so a
     * pooled entry keeps no references; ArrayDeque.offer has no capacity limit.
     */
    @Synchronized
    fun releaseEntry(entry: PoolEntry) {
        entry.key = null
        entry.value = null
        @Suppress("UNCHECKED_CAST")
        (target as ArrayDeque<PoolEntry>).offer(entry)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): Dispatcher {
            val view = inflater.inflate(2131558574, null, false)
            val id = 2131364946
            // The LinearLayout child is checked first, so when both are missing the message names
            // this id.
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                val id2 = 2131365884
                if (ViewBindings.findChildViewById<TextView>(view, id2) != null) {
                    return Dispatcher(view as LinearLayout, 5)
                }
                val resources1 = view.getResources()
                throw NullPointerException(("Missing required view with ID: ".plus(resources1.getResourceName(id2))))
            }
            val resources = view.getResources()
            throw NullPointerException(("Missing required view with ID: ".plus(resources.getResourceName(id))))
        }

        @JvmStatic
        fun buildAnrReport(exitInfo: OsExitInfo, context: Context): AnrIncident? {
            val stream = exitInfo.traceStream.invoke() as java.io.InputStream? ?: return null

            SdkHelper.log("ANRs-V2 -> found Anr $exitInfo and added for sync ")

            val metadata = CrashMetadata.fromContext(context)
            // storeSettingsJson receives the metadata before the threads report is built.
            SdkUtils.storeSettingsJson(metadata)

            val stateId = AndroidFileUtils.createRandomUuid()

            // buildThreadsReport returns a pair whose two parts become the incident's second and
            // third text fields.
            val pair = AnrTraces.buildThreadsReport(stream, "ANRError: Application Not Responding for at least 5000 ms.")

            // The first field is the current time in milliseconds as text.
            return AnrIncident(
                System.currentTimeMillis().toString(),
                pair.first.toString(),
                pair.second.toString(),
                "ANRError: Application Not Responding for at least 5000 ms.",
                metadata,
                stateId.packageName
            ).apply {
                val incidentMetadata = this.metadata
                if (incidentMetadata != null) {
                    // Metadata is attached only when the incident holds any; the incident itself
                    // is attached in both cases.
                    PushService.attachMetadata(context, incidentMetadata, getStateFile(context))
                }
                PushService.attachIncident(context, this)

                // The sync fields are set after both attach calls, on the object that is returned.
                syncVersion = "v2"
                syncEnabled = true
                state = 1
            }
        }
    }

    // the SDK version migration's task (kind 7; target is the migration)
    /** Hands the migration on (its execute records the version) and completes. */
    override fun subscribe(emitter: app.reactive.ItemEmitter<Any?>) {
        // target is emitted even when null, and completion follows right after.
        emitter.emit(target)
        emitter.complete()
    }
}
