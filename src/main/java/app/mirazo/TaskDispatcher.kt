/*
 * Serves as one object that implements many unrelated callback interfaces: the integer kind fixed
 * at construction and the untyped target decide which callbacks make sense for a given instance.
 * Each override casts target to the type it expects, so calling a callback on an instance built
 * for another purpose throws ClassCastException. Some kinds make the constructor build the target
 * itself, and onCanceled and toString also branch on kind. The companion keeps a lazily created
 * shared instance plus static helpers that write and read per-stage UI loading durations in the
 * apm_ui_loading_stages table. The user-step methods queue their work under the "user_steps" key
 * of the ordered executor.
 */
package app.mirazo

import analytics.AnalyticsRuntime
import analytics.AnalyticsService
import com.google.android.gms.common.wrappers.Wrappers as PackageWrappersAccess
import app.tasks2.DispatchTask

import loaders.Loader
import loaders.LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.ResourceLoader as ResourceUriLoader

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.telecom.TelecomManager

import com.google.android.gms.internal.measurement.W1_2
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.networkv2.RequestResponse
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.astrologerlist.MultiQueueAstrologerActivity
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerInterface

import remoteservice.ServiceCallbackProxy

import apm.UiLoadingMetric
import apmconfig.TraceConfig
import apmlogging.AppLogger
import app.session6.SessionStore
import app.capture2.BitmapCallback
import callbacks.ChunkListener
import callbacks.ForwardListener
import app.support3.DatabaseConnection
import app.threads.ExecutorHandle
import flags.FeatureFlags
import app.data.AppFlowAttribute
import network3.FileSource
import images.ImageLoadRequest
import invites.BetaInvites
import invites.InviteTask
import invocation.InvocationListener
import invocation.ReportUriListener
import app.message.send.TaskCallable
import logs.LogConsumer
import app.log.LogDistributor
import app.cache.migration.CacheFileMigration
import app.callbacks.CommonUtils
import observers.ResultObserver
import app.verification.PermissionCheck
import picker.UriResultHandler
import pool.IdleConnectionPool
import reactive.StepEmitter
import replay.ReplayServices
import app.sessionsync.SessionReplayStore
import replaystore.StoreConsumer
import reporting.NonFatalReporter
import scheduler.TaskScheduler
import app.collections.AppContextHolder
import services.ServiceAccessor
import settings.ConfigRepository
import app.holder.SdkSettings
import steps.Registry
import stream.BufferQueue
import com.koushikdutta.async.ByteBufferList
import com.koushikdutta.async.callback.DataCallback
import stream.StreamEndpoint
import stream.StreamSource
import tasks.ApplyFunction
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import app.functional.Transformer
import uricallback.UriResultCallback
import app.util2.AppUtils
import viewrefs.ViewRef
import views.ItemView
import views.ItemViewHolder

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

import kotlin.sequences.SequenceScope

import net.ellazo.RequestCallback

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback carrier: [kind] selects the behaviour and [target] holds
 * the object the callbacks work on.
 */
class TaskDispatcher : RequestCallback,
    InvocationListener,
    LoaderFactory,
    UriResultCallback,
    BitmapCallback,
    ForwardListener,
    ConsultPopularAstrologerInterface,
    ChunkListener,
    ResultObserver,
    com.instabug.library.core.plugin.PromptOptionPickListener,
    Transformer,
    ReportUriListener,
    SuccessListener,
    FailureListener,
    CancelListener,
    PermissionCheck,
    ApplyFunction,
    app.source.EmitterSource<Any?>
{
    /**
     * Fixed once per instance; constructor(kind) and constructor(context, kind) choose the target
     * from it, for example 25 gives a CountDownLatch that onCanceled counts down instead of
     * notifying a ServiceCallbackProxy.
     */
    @JvmField val kind: Int
    /**
     * Set only by the constructors here and read by every callback through a cast, so its runtime
     * type must match the callbacks the instance is registered for.
     */
    @JvmField var target: Any? = null

    companion object {
        // singleton handle
        @JvmField var sInstance: TaskDispatcher? = null
        @JvmField var sAltInstance: TaskDispatcher? = null

        /**
         * Synchronized on the companion, so two threads calling at once cannot each create a
         * separate shared instance.
         */
        @Synchronized @JvmStatic
        fun getInstance(): TaskDispatcher {
            if (sInstance == null) sInstance = TaskDispatcher(0)
            return sInstance!!
        }

        /**
         * Inserts one row per map entry, each tagged with metricId; a null map returns before any
         * insert. For example {"a"→5, "b"→7} with metricId 3 gives two rows, (3, "a", 5) and (3,
         * "b", 7).
         */
        @JvmStatic fun insertStageDurations(
            db: DatabaseConnection,
            stageDurations: Map<String, Long>?,
            metricId: Long,
        ) {
            val durations = stageDurations ?: return
            for ((stage, duration) in durations) {
                val cv = ContentValues()
                cv.put("ui_loading_metric_id", metricId)
                cv.put("stage", stage)
                cv.put("duration", duration)
                db.insert("apm_ui_loading_stages", cv)
            }
        }

        /**
         * Reads from the cursor's current position to its end; a stage name seen twice keeps the
         * later duration. No rows gives null rather than an empty map, which getStagesByMetricId
         * passes on.
         */
        @JvmStatic fun readStageDurations(cursor: Cursor): HashMap<String, Long>? {
            val durations = HashMap<String, Long>()
            while (cursor.moveToNext()) {
                val stage = cursor.getString(cursor.getColumnIndex("stage"))
                val duration = cursor.getLong(cursor.getColumnIndex("duration"))
                durations[stage] = duration
            }
            return if (durations.isEmpty()) null else durations
        }

        /**
         * Only the first row is read; an empty cursor gives null.
         */
        @JvmStatic fun readMetricRow(cursor: Cursor): UiLoadingMetric? {
            var metric: UiLoadingMetric? = null
            if (cursor.moveToFirst()) {
                metric = UiLoadingMetric()
                metric.id = cursor.getLong(cursor.getColumnIndex("id"))
                metric.durationMicro = cursor.getLong(cursor.getColumnIndex("duration_micro"))
                metric.startTimestamp = cursor.getLong(cursor.getColumnIndex("start_timestamp"))
                metric.type = cursor.getString(cursor.getColumnIndex("type"))
            }
            return metric
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Builds a kind 1 instance whose target is the given executor.
     */
    constructor(value: Long, repository: ConfigRepository, executor: Executor) {
        this.kind = 1
        this.target = executor
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 3 gives the StringBuilder flushThreadBlock reads, 12 a SharedPreferences file in
     * private mode (0), 22 an IdleConnectionPool on the shared scheduler measured in minutes, 24 a
     * default ServiceAccessor, and 25 a latch of count 1 released by onCanceled, onSuccess or
     * onException. Any other kind builds a LogDistributor from the replay store and notify
     * consumer.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> this.target = StringBuilder()
            12 -> {
                val sharedPreferences: SharedPreferences = AppContextHolder.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                this.target = sharedPreferences
            }
            22 -> {
                val unit = TimeUnit.MINUTES
                this.target = IdleConnectionPool(TaskScheduler.shared, unit)
            }
            24 -> this.target = ServiceAccessor.createDefault()
            25 -> this.target = CountDownLatch(1)
            else -> {
                val consumers = arrayOf<LogConsumer>(ReplayServices.notifyConsumer.value as LogConsumer)
                this.target = LogDistributor(
                    StoreConsumer(ReplayServices.replayStore.value as SessionReplayStore),
                    *consumers,
                )
            }
        }
    }

    /**
     * Kind 2, holding the runtime's handler as target.
     */
    constructor(runtime: AnalyticsRuntime) {
        this.kind = 2
        this.target = runtime.handler
    }

    /**
     * Kind 26 holds the system TelecomManager that hasPermission uses; every other kind wraps the
     * context in W1_2.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> this.target = context.getSystemService("telecom") as TelecomManager
            else -> this.target = W1_2(context, 4)
        }
    }

    /** Yields the collected thread block once a blank line ends it, then starts a new one. */
    suspend fun SequenceScope<String>.flushThreadBlock(line: String) {
        // Only a blank line flushes; other lines return without yielding. Appending lines is not
        // done here. With "a\nb" collected, a blank line yields "a\nb", and the builder is cleared
        // only when the sequence is resumed, so a consumer that stops after this element leaves
        // the text in place.
        if (!line.isBlank()) return
        val threadBlock = (target as StringBuilder).toString()
        yield(threadBlock)
        (target as StringBuilder).clear()
    }

    /** Install Referrer needs a Play Store build of at least 80837300. */
    fun isInstallReferrerSupported(): Boolean {
        // Requires an AnalyticsService target, whose context and logger are used below.
        val service = target as AnalyticsService
        val versionCode: Int
        try {
            val packageManager = PackageWrappersAccess.packageManager(service.context)
            // Without a PackageManager the check cannot run, so it logs a warning and reports
            // unsupported.
            if (packageManager == null) {
                val logger = service.logger
                AnalyticsService.ensureInitialized(logger)
                logger.warn.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            // 128 is PackageManager.GET_META_DATA; if the Play Store package is not installed,
            // getPackageInfo throws and the catch below returns false.
            versionCode = packageManager.getPackageInfo("com.android.vending", 128).versionCode
        } catch (e: Exception) {
            val logger = service.logger
            AnalyticsService.ensureInitialized(logger)
            logger.warn.logWithValue(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        // Inclusive threshold: 80837300 passes, 80837299 fails.
        return versionCode >= 80837300
    }

    fun saveUserStep(first: String, second: String, third: String) {
        // Posted under the "user_steps" key so it runs in order with the other user-step tasks;
        // the arguments reach DispatchTask in the order third, first, second.
        ExecutorHandle.postOrdered("user_steps", DispatchTask(this, third, first, second))
    }

    override fun onCanceled() {
        when (kind) {
            25 -> {
                (target as CountDownLatch).countDown()
            }
            else -> {
                // A RemoteException from the proxy is swallowed, so cancellation never propagates
                // as an error.
                try { (target as ServiceCallbackProxy).notifyCanceled() } catch (e: RemoteException) {}
            }
        }
    }

    fun submitUserStep(first: String, second: String): Future<*> {
        val callable = TaskCallable(this, second, first, 3)
        // Submitted under the same "user_steps" key; the returned Future lets the caller wait for
        // or cancel this step.
        return ExecutorHandle.getInstance().ordered.submit("user_steps", callable)
    }

    /**
     * A 200 response with a body is parsed and passed to the wrapped callback's onResponse. A 200
     * with a null body is only logged and the callback hears nothing. Unparseable JSON goes to
     * onSuccess2 together with a non-fatal report. Any other code, such as 404, goes to onSuccess2
     * as a Throwable that carries the code.
     */
    override fun onResponse(result: Any) {
        val response = result as RequestResponse
        SessionStore.logVerbose("IBG-FR", CommonUtils.appendResponseCodeAndLog(response,
            StringBuilder("Getting feature-request details Succeeded, Response code: "),
            "IBG-FR",
            "Getting feature-request details Succeeded, Response body: ")
            .append(response.responseBody).toString())

        val callback = target as RequestCallback
        if (response.responseCode == 200) {
            try {
                val body = response.responseBody
                if (body == null) {
                    SessionStore.logError("IBG-FR", "Request response is null")
                } else {
                    // The body is cast to String; a body of another type throws
                    // ClassCastException, which this catch does not handle.
                    callback.onResponse(JSONObject(body as String))
                }
            } catch (e: JSONException) {
                SessionStore.logErrorWithCause("IBG-FR", "getting feature-request details got JSONException: " + e.message, e)
                callback.onSuccess2(e)
                NonFatalReporter.report(0, "getting feature-request details got error: " + e.message, e)
            }
        } else {
            callback.onSuccess2(Throwable(
                "getting feature-request details request got error with response code:${response.responseCode}"))
        }
    }

    /**
     * Error path despite its name: logs the throwable, forwards it to the wrapped callback, then
     * passes it to the report helper.
     */
    override fun onSuccess2(error: Any) {
        val e = error as Throwable
        SessionStore.logErrorWithCause("IBG-FR", "getting feature-request details got error: " + e.message, e)
        (target as RequestCallback).onSuccess2(e)
        diagnostics.ReportLineHelpers.y(e, StringBuilder("getting feature-request details got error: "),
            e, 0)
    }

    override fun onStart() {}

    // The plugin's invocation of a prompt option: the same as opening the dialog
    override fun n(uri: Uri, vararg tags: String?) = openInstabugDialog(uri, *tags)

    /**
     * Target must be a Context that can start activities. Pending beta invites are checked only
     * when the feature flag is on, and an InviteTask is posted only if at least one is pending.
     */
    override fun openInstabugDialog(uri: Uri?, vararg args: String?) {
        val activity = target as Context
        activity.startActivity(InstabugDialogActivity.G(activity, null, null, null, true))
        if (FeatureFlags.isEnabled()) {
            val inviteSourceWithEligibility = BetaInvites.pending()
            if (inviteSourceWithEligibility.size > 0) {
                ExecutorHandle.post(InviteTask(12))
            }
        }
    }

    override fun onError(error: Throwable) {}

    /**
     * Runs only while the migration's weak context reference still resolves: it then deletes the
     * usersteps directory, clears the step Registry, emits the migration and completes. If the
     * context has been collected the emitter gets neither onNext nor onComplete.
     */
    fun clearUserSteps(emitter: StepEmitter) {
        val context = target as CacheFileMigration
        val weakRef = context.cacheContext as WeakReference<*>?
        if (weakRef != null && weakRef.get() != null) {
            AppUtils.deleteRecursively(File(AppUtils.getInstabugDir(
                (context.cacheContext as WeakReference<*>).get() as Context?) + "/usersteps"))
            Registry.getInstance().clear()
            emitter.onNext(context)
            emitter.onComplete()
        }
    }

    /**
     * Casts to CountDownLatch whatever the kind, so it fits only instances built with kind 25 or
     * given a latch target.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Failure delivers null to the same handler that onUriReady feeds, so the handler sees null
     * instead of an error.
     */
    override fun onFailure(error: Throwable?) {
        (target as UriResultHandler).deliverResult(null)
    }

    /**
     * Returns TelecomManager.endCall's result from the kind 26 target; any exception thrown by the
     * call yields false.
     */
    override fun hasPermission(): Boolean {
        return try {
            (target as TelecomManager).endCall()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Does nothing when the endpoint has no forward listener.
     */
    override fun forwardRefresh() {
        (target as StreamEndpoint).forwardListener?.forwardRefresh()
    }

    override fun onException(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Rebuilds the attribute with its name passed through the wrapped Transformer and its key and
     * value trimmed; a null key or value stays null, while " k " becomes "k".
     */
    override fun transform(item: Any?): Any {
        val flow = item as AppFlowAttribute
        val key = flow.key
        val value = flow.value
        return AppFlowAttribute(
            (target as Transformer).transform(flow.name) as String,
            key?.let { it.trim() },
            value?.let { it.trim() })
    }

    override fun onError2(exception: IOException) {}

    fun scaleByFactor(value: Long): Long {
        target as TraceConfig
        // Truncates toward zero: a scale of 0.5 applied to 3 gives 1. The cast above still throws
        // when target is not a TraceConfig.
        return (SdkSettings.getInstance().scale * value).toLong()
    }

    /**
     * No database means nothing runs. A failing DELETE is logged through the AppLogger target
     * instead of thrown, and the connection is closed either way.
     */
    fun clearApmLoadingTable() {
        val database = ServiceAccessor.getDatabase()
        if (database != null) {
            val connection = database.openConnection()
            try {
                try {
                    connection.execSQL("DELETE FROM apm_ui_loading")
                } catch (e: Exception) {
                    val message = "DB execution a sql failed: " + e.message
                    (target as AppLogger).logError(message, e)
                }
            } finally {
                connection.close()
            }
        }
    }

    /**
     * Gives null when there is no database, the query returns no cursor, the query throws (logged
     * through the AppLogger target), or no stage rows match. The cursor is closed before the
     * connection on every path.
     */
    fun getStagesByMetricId(metricId: Long): HashMap<String, Long>? {
        val database = ServiceAccessor.getDatabase()
        if (database != null) {
            val connection = database.openConnection()
            var cursor: Cursor? = null
            try {
                val args = arrayOf<String>(metricId.toString())
                cursor = connection.query("apm_ui_loading_stages", null, "ui_loading_metric_id = ?", args, null)
                return if (cursor != null) readStageDurations(cursor) else null
            } catch (e: Exception) {
                val message = "DB execution a sql failed: " + e.message
                (target as AppLogger).logError(message, e)
                return null
            } finally {
                cursor?.close()
                connection.close()
            }
        }
        return null
    }


    override fun clickOnCallChat(position: Int, mainlist: Mainlist?, screenTag: String?) {
        val profile = target as AstroProfile
        // Dismisses the dialog only if it is showing and the activity is not finishing, which
        // avoids touching a window that is being torn down.
        if ((profile.consultPopularAstrologerDialog?.isShowing) == true && !profile.isFinishing) {
            profile.consultPopularAstrologerDialog.dismiss()
        }
        // The action is handled only after the VPN check has passed; otherwise the click only
        // closes the dialog.
        if (profile.isVpnCheckPassed) {
            AstroProfile.handleAstroAction(profile, mainlist, screenTag)
        }
    }

    override fun clickPopularAstrologer(astrologerId: Int?) {
        val profile = target as AstroProfile
        if ((profile.consultPopularAstrologerDialog?.isShowing) == true && !profile.isFinishing) {
            profile.consultPopularAstrologerDialog.dismiss()
        }
        // A different astrologer reloads the same activity with new extras through recreate;
        // clicking the astrologer already shown only dismisses the dialog.
        if (astrologerId != profile.astrologerLoginId) {
            profile.intent.putExtra("AstrologerLoginId", astrologerId).putExtra("Notification", false)
                .putExtra("screenTagCameFrom", "PopularAstrologerProfile")
            profile.recreate()
        }
    }

    override fun clickOnPopularViewAll() {
        val profile = target as AstroProfile
        profile.startActivity(Intent(profile, MultiQueueAstrologerActivity::class.java)
            .putExtra("screenTagCameFrom", "PopularAstrologerProfile"))
    }

    override fun onUriReady(uri: Uri?) {
        (target as UriResultHandler).deliverResult(uri)
    }

    /**
     * A null bitmap, or a holder whose view has no image view, leaves the view unchanged.
     */
    override fun onBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            val match = (target as ImageLoadRequest).owner as ItemViewHolder
            val imageView = ((match.binding as ViewRef).view as ItemView).imageView
            if (imageView != null) {
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    override fun apply(value: Any?): Any? {
        // Class.cast lets null through and throws ClassCastException for a value of another type.
        return (target as Class<*>).cast(value)
    }

    override fun onReportUri(uri: Uri?) {
        com.instabug.bug.CurrentReportManager.getInstance()
        com.instabug.bug.CurrentReportManager.getInstance().resume(target as ReportingContainerActivity)
    }

    /**
     * Builds the Uri to AssetFileDescriptor loader from the registry and wraps it with the target
     * Resources, so resource Uris can be loaded through it.
     */
    override fun createResourceLoader(registry: LoaderRegistry): Loader {
        val modelClass = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
        return ResourceUriLoader(target as Resources, modelClass)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 13 renders a request line. With a body it uses the full uri. Without one, the
            // encoded path (or "/" when it is null or empty) and any non-empty encoded query go to
            // the helpers. Locale.ENGLISH keeps the output the same under any device locale. Other
            // kinds use the default toString.
            13 -> {
                val connection = target as FileSource
                if (connection.body != null) {
                    String.format(Locale.ENGLISH, "%s %s %s",
                        connection.method, connection.uri, "HTTP/1.1")
                } else {
                    var path = connection.uri.encodedPath
                    if (path == null || path.length == 0) path = "/"
                    val query = connection.uri.encodedQuery
                    if (query != null && query.length != 0) path = com.telvavia.phone.advice.utils.WindowAndTextHelpers.D(path, "?", query)
                    val method = connection.method
                    val fmt = Locale.ENGLISH
                    diagnostics.ReportLineHelpers.B(method, " ",
                        path, " HTTP/1.1")
                }
            }
            else -> super.toString()
        }
    }

    override fun onDataChunk(source: StreamSource, queue: BufferQueue) {
        // target is the served GZIPInputFilter's header callback: this is its header-summing step (the
        // library's own DataCallback, a package-private class), run on the queued bytes. It adds them to the
        // CRC when the header has a CRC, releases them, then reads the CRC or hands the emitter on.
        val step = Class.forName("com.koushikdutta.async.http.filter.GZIPInputFilter\$1\$2")
            .getDeclaredConstructor(target!!.javaClass).apply { isAccessible = true }.newInstance(target)
        (step as DataCallback).onDataAvailable(null, ByteBufferList(*queue.buffers.toTypedArray()))
        // Emptying the queue after the callback leaves nothing behind for the next chunk.
        queue.clear()
    }

    // the user-steps cleanup as a task source
    override fun subscribe(emitter: app.reactive.ItemEmitter<Any?>) {
        // Adapts the item emitter to the StepEmitter that clearUserSteps expects, forwarding
        // onNext to emit and onComplete to complete.
        clearUserSteps(object : StepEmitter {
            override fun onNext(step: Any?) = emitter.emit(step)
            override fun onComplete() = emitter.complete()
        })
    }
}
