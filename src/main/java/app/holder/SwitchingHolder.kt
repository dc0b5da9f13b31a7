/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on the integer kind set at
 * construction. Each constructor fills the slots for one role, and each method casts them back to
 * the types that role expects. The roles include a synchronized linked queue of pending posts
 * (head and tail), a per-Lifecycle cache of image request managers, a realtime client sharing a
 * listener set, install-referrer callbacks, upload and screenshot result routing, and cleanup of
 * dangling network-log rows. Static helpers create lazily built shared instances, map a cursor row
 * into a NetworkLog and bind a card view. Calling a method on a holder built for another role
 * fails with ClassCastException at the first cast whenever the slot holds a different type, so
 * every method must be paired with its matching constructor.
 */
package app.holder

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.telvavia.phone.advice.R

import app.timing.NetworkLog
import app.support3.DatabaseManager
import apmlog.ApmLogger
import apmsettings.ApmSettings
import applogging.AppLogger

import cache.CacheHandler
import cachepolicy.CachePolicy
import caching.CrashesCache
import callbacks.RequestCallbacks
import capture.CaptureListener
import app.chat.ChannelOrder
import app.groupchannel.ChannelSyncManager

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.internal.measurement.N1_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.Q1_2
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.measurement.y2_2
import com.google.android.gms.internal.measurement.zzgt
import com.instabug.library.networkv2.RequestResponse

import components.CombinedComponent
import components.FragmentTreeNode
import components.PrimaryComponent
import components.SecondaryComponent

import core.CoreContext
import crashes.CrashReport

import app.di.TaggedDispatcher
import di.ServiceLocator
import valralin.ValraLin
import app.core.CallbackAdapter

import errors.ErrorLog
import events.CrashEvents
import events.CrashUploadedEvent
import executors.ExecutorFactory

import glidelifecycle.LifecycleRemovalListener
import glidelifecycle.LifecycleWrapper
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import com.bumptech.glide.util.Util as ThreadUtil

import inject.ValueProvider
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsApi

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

import jobs.ClientJob

import app.logging2.LogTag
import logging.Logger
import sdklog.SdkLog

import org.json.JSONArray
import org.json.JSONObject

import outlined.LogHelpers

import persistence.TerminationsStore
import platform.PlatformApp
import posting.PendingPost

import app.ratelimit.RateLimiter
import realtime.CacheClient
import realtime.FetchHandler
import realtime.MetadataClient
import realtime.RealtimeHttpClient
import referrer.InstallReferrerManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import rxfunctions.RxFunction
import io.reactivex.internal.functions.ObjectHelper

import screenshot.ScreenshotCallback
import services.ServicesClient
import services.ServicesMonitor
import app.mapping.ReportMapper
import app.obvazo.WebViewTraceSource
import tracing.ReportGenerator
import app.di3.PreferenceFactory

import tasks.BitmapTask
import tasks.ReferrerTask
import terminations.Termination
import text.TextBuilder
import threading.TaskRunner

import uploader.TerminationsUploader

import validation.Validator

import variables.DynamicValue

/** Multi-purpose holder whose two slots are interpreted according to [kind]. */
class SwitchingHolder(
    val kind: Int
) : ViewBinding, ValueProvider, RequestCallbacks, Validator, RxFunction, CaptureListener, InstallReferrerStateListener {

    /**
     * Slot typed by kind: for example the queue head in the pending-post role, the
     * Lifecycle-to-RequestManager map for kind 12, the listener set for kind 23 and the
     * DatabaseManager for kind 22.
     */
    @JvmField var primary: Any? = null
    /**
     * Second slot, also typed by kind: the queue tail, the Messenger of kind 14, the ChannelOrder
     * read by the sync-token methods, or the callback or record that upload and screenshot results
     * are routed to.
     */
    @JvmField var secondary: Any? = null

    // The app set ID client role: the client of the locally generated ID, kept in secondary
    val fallbackClient: Any?
        get() = secondary

    /**
     * Generic constructor for roles without a dedicated one. The caller must pass slot values that
     * match the types that kind's methods cast them to.
     */
    constructor(kind: Int, _1: Any?, _2: Any?) : this(kind) {
        this.primary = _1
        this.secondary = _2
    }

    constructor(
        sessionManager: WebViewTraceSource,
        sessionStore: ReportGenerator,
        configuration: TaggedDispatcher,
        sessionConfig: ReportMapper,
        cache: HashMap<*, *>
    ) : this(2) {
        this.primary = sessionManager
        this.secondary = cache
    }

    /**
     * Kind 22: the DatabaseManager in primary backs clearGraphQlFields and the delete methods,
     * which all do nothing while it is null.
     */
    constructor(dbManager: DatabaseManager) : this(22) {
        this.secondary = ServiceLocator.getLogger()
        this.primary = dbManager
    }

    constructor(cacheHandler: CacheHandler, cachePolicy: CachePolicy, service: ExecutorService) : this(24) {
        this.primary = cacheHandler
        this.secondary = cachePolicy
    }

    /**
     * Kind 4: a JSON object head and an array queue, which toString joins into one array text.
     */
    constructor(head: JSONObject?, queue: JSONArray) : this(4) {
        this.primary = head
        this.secondary = queue
    }

    /**
     * Kind 12 starts with an empty map, so getOrCreateRequestManager can cache one RequestManager
     * per Lifecycle, each built by the factory in secondary.
     */
    constructor(factory: RequestManagerFactory) : this(12) {
        this.primary = HashMap<Any?, Any?>()
        this.secondary = factory
    }

    constructor(
        app: PlatformApp,
        installations: InstallationsApi,
        fetchHandler: FetchHandler,
        cacheClient: CacheClient,
        context: Context,
        namespace: String,
        metadataClient: MetadataClient,
        executor: ScheduledExecutorService
    ) : this(23) {
        // The same set instance goes into primary and into the RealtimeHttpClient. Listeners added
        // to it later are therefore seen both by the client and by the emptiness check in
        // startStreamIfNeeded.
        val listeners = LinkedHashSet<Any?>()
        this.primary = listeners
        this.secondary = RealtimeHttpClient(
            app, installations, fetchHandler, cacheClient, context, namespace, listeners, metadataClient, executor
        )
    }

    /**
     * Kind 20: the DynamicValue receives this holder, and toString for kind 20 prints what that
     * value returns.
     */
    constructor(closeable: Closeable) : this(20) {
        this.primary = closeable
        this.secondary = DynamicValue(this)
    }

    /**
     * Kind 19: the referrer client in primary and its manager in secondary are what the
     * install-referrer callbacks read.
     */
    constructor(manager: InstallReferrerManager, client: InstallReferrerClient) : this(19) {
        this.secondary = manager
        this.primary = client
    }

    /**
     * Kind 14: the binder is wrapped in the Messenger that sendMessage sends through, and the
     * bundle stays in primary.
     */
    constructor(binder: IBinder, data: Bundle) : this(14) {
        this.secondary = Messenger(binder)
        this.primary = data
    }

    companion object {
        /**
         * Volatile, so the unlocked first read in getInstance sees a fully published instance
         * created on another thread.
         */
        @Volatile
        var sharedInstance: SwitchingHolder? = null
        /**
         * Set on the first getFeatureRequests call that finds a context; later calls return the
         * same holder.
         */
        var featureRequestsInstance: SwitchingHolder? = null

        @JvmStatic
        fun getFeatureRequests(): SwitchingHolder? {
            // Returns null while no context is available and no instance exists yet. Once created,
            // the instance is reused even if the context later becomes null.
            if (featureRequestsInstance == null && CoreContext.getContext() != null) {
                val context = CoreContext.getContext()
                val instance = SwitchingHolder(8)
                val preferences = PreferenceFactory.getPreferences(context, "instabug_feature_requests")
                instance.primary = preferences
                if (preferences != null) {
                    // The editor is taken only when preferences exist, so secondary stays null
                    // otherwise.
                    instance.secondary = preferences.edit()
                }
                featureRequestsInstance = instance
            }
            return featureRequestsInstance
        }

        @JvmStatic
        fun getInstance(context: Context): SwitchingHolder {
            // Double-checked locking: the lock is taken only while no instance exists, and the
            // second read inside it stops two threads from both creating one.
            var result = sharedInstance
            if (result == null) {
                synchronized(SwitchingHolder::class.java) {
                    result = sharedInstance
                    if (result == null) {
                        // Keeps the application context rather than the caller's, so an Activity
                        // passed in is not held by the shared instance. Kind 0 takes the
                        // manifest-reading branch of the context constructor.
                        val appContext = context.applicationContext
                        result = SwitchingHolder(appContext, 0)
                        sharedInstance = result
                    }
                }
            }
            return result!!
        }

        @JvmStatic
        fun networkLogFromCursor(cursor: Cursor): NetworkLog {
            // Copies the row at the cursor's current position. The caller positions the cursor and
            // keeps ownership of it.
            val log = NetworkLog()
            log.logId = cursor.getInt(cursor.getColumnIndex("log_id")).toLong()
            log.method = cursor.getString(cursor.getColumnIndex("method"))
            log.carrier = cursor.getString(cursor.getColumnIndex("carrier"))
            log.errorMessage = cursor.getString(cursor.getColumnIndex("error_message"))
            log.radio = cursor.getString(cursor.getColumnIndex("radio"))
            log.requestBodySize = cursor.getInt(cursor.getColumnIndex("request_body_size")).toLong()
            log.requestContentType = cursor.getString(cursor.getColumnIndex("request_content_type"))
            log.requestHeaders = cursor.getString(cursor.getColumnIndex("request_headers"))
            log.responseBodySize = cursor.getInt(cursor.getColumnIndex("response_body_size")).toLong()
            log.responseCode = cursor.getInt(cursor.getColumnIndex("response_code"))
            log.clientSideErrorCode = cursor.getInt(cursor.getColumnIndex("client_side_error_code"))
            log.responseContentType = cursor.getString(cursor.getColumnIndex("response_content_type"))
            log.responseHeaders = cursor.getString(cursor.getColumnIndex("response_headers"))
            log.startTime = cursor.getLong(cursor.getColumnIndex("start_time"))
            // The stored duration is applied only when it is larger than the NetworkLog's current
            // value, so a stored 0 or negative duration leaves that value unchanged.
            val duration = cursor.getInt(cursor.getColumnIndex("duration")).toLong()
            if (duration > log.duration) {
                log.duration = duration
            }
            log.url = cursor.getString(cursor.getColumnIndex("url"))
            // Only exactly 1 counts as true here, while is_w3c_trace_id_captured below treats any
            // nonzero value as true. A stored 2 gives false here but true there.
            val executedOnBg = cursor.getInt(cursor.getColumnIndex("executed_on_background"))
            log.executedOnBackground = executedOnBg == 1
            val userModified = cursor.getInt(cursor.getColumnIndex("user_modified"))
            log.userModified = userModified == 1
            log.graphQlQueryName = cursor.getString(cursor.getColumnIndex("graph_ql_query_name"))
            log.grpcMethodName = cursor.getString(cursor.getColumnIndex("grpc_method_name"))
            log.serverSideErrorMessage = cursor.getString(cursor.getColumnIndex("server_side_error_message"))
            log.networkLatencySpans = cursor.getString(cursor.getColumnIndex("network_latency_spans"))
            // The external trace column may be absent (index -1) or NULL, and both cases, like a
            // stored 0, give null. For example, 42 stays 42, while 5000000000 exceeds 4294967295
            // and becomes null.
            val traceIdIndex = cursor.getColumnIndex("external_trace_id")
            if (traceIdIndex != -1 && !cursor.isNull(traceIdIndex)) {
                val rawTraceId = cursor.getLong(traceIdIndex)
                val traceId: Long? = if (rawTraceId == 0L) null else rawTraceId
                // Trace ids outside the unsigned 32-bit range are dropped
                log.externalTraceId = if (traceId == null || (traceId >= 0L && traceId <= 4294967295L)) traceId else null
            } else {
                log.externalTraceId = null
            }
            val traceStartIndex = cursor.getColumnIndex("external_trace_start_time_millis")
            if (traceStartIndex != -1 && !cursor.isNull(traceStartIndex)) {
                val traceStart = cursor.getLong(traceStartIndex)
                log.externalTraceStartTimeMillis = if (traceStart == 0L) null else traceStart
            } else {
                log.externalTraceStartTimeMillis = null
            }
            // The W3C columns use getColumnIndexOrThrow, so a cursor lacking any of them throws
            // IllegalArgumentException instead of yielding null. A NULL value in a present column
            // does map to null.
            val capturedIndex = cursor.getColumnIndexOrThrow("is_w3c_trace_id_captured")
            if (cursor.isNull(capturedIndex)) {
                log.w3cTraceIdCaptured = null
            } else {
                log.w3cTraceIdCaptured = cursor.getInt(capturedIndex) != 0
            }
            val pidIndex = cursor.getColumnIndexOrThrow("w3c_trace_id_pid")
            if (cursor.isNull(pidIndex)) {
                log.w3cTraceIdPid = null
            } else {
                log.w3cTraceIdPid = cursor.getLong(pidIndex)
            }
            val timestampIndex = cursor.getColumnIndexOrThrow("w3c_trace_id_timestamp")
            if (cursor.isNull(timestampIndex)) {
                log.w3cTraceIdTimestamp = null
            } else {
                log.w3cTraceIdTimestamp = cursor.getLong(timestampIndex)
            }
            val generatedIndex = cursor.getColumnIndexOrThrow("generated_w3c_trace_id")
            if (cursor.isNull(generatedIndex)) {
                log.generatedW3cTraceId = null
            } else {
                log.generatedW3cTraceId = cursor.getString(generatedIndex)
            }
            val capturedIdIndex = cursor.getColumnIndexOrThrow("captured_w3c_trace_id")
            if (cursor.isNull(capturedIdIndex)) {
                log.capturedW3cTraceId = null
            } else {
                log.capturedW3cTraceId = cursor.getString(capturedIdIndex)
            }
            return log
        }

        @JvmStatic
        fun bind(view: View): SwitchingHolder {
            // A missing child throws NullPointerException naming the resource, so a layout without
            // that view fails at bind time rather than on first use.
            val imageText = ViewBindings.findChildViewById(view, R.id.idManualImgUrl) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.idManualImgUrl)))
            // Kind 7 stores the root CardView, which getRoot returns through its default branch.
            return SwitchingHolder(7, view as CardView, imageText)
        }
    }

    private fun resetState() {}

    private fun clearState() {}

    private fun handleIoError(e: IOException) {}

    private fun reportIoError(e: IOException) {}

    /**
     * Removes and returns the head of the singly linked queue, or null when it is empty. Clearing
     * the tail when the last node leaves keeps head and tail both null or both set, which enqueue
     * relies on.
     */
    @Synchronized
    fun pollHead(): PendingPost? {
        val node = primary as PendingPost?
        if (node != null) {
            primary = node.next
            if (primary == null) {
                secondary = null
            }
        }
        return node
    }

    @Synchronized
    @Throws(InterruptedException::class)
    fun takeHead(): PendingPost? {
        // Waits at most once, for up to 1000 ms. wait releases the monitor so enqueue can run and
        // its notifyAll can wake this thread. The result can still be null if nothing arrived in
        // time.
        if ((primary as PendingPost?) == null) {
            (this as Object).wait(1000)
        }
        return pollHead()
    }

    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?, sender: Messenger?) {
        // Message.obtain takes a message from the platform pool, and send throws RemoteException
        // once the process behind the binder has died.
        val msg = Message.obtain()
        msg.what = what
        msg.arg1 = 1
        msg.setData(data)
        msg.replyTo = sender
        (secondary as Messenger).send(msg)
    }

    /**
     * Looks up the key held in secondary through the cache read from O1_2.a. Every access to that
     * cache's fields happens while holding its lock.
     */
    val gservicesValue: Any?
        get() {
            val wrapper = primary as W1_2
            val key = secondary as String
            val resolver: ContentResolver? = (wrapper.b as Context).contentResolver
            val cache = O1_2.a
            if (resolver == null) {
                throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
            }
            var versionToken: Any? = null
            // On first use the cache maps are created and an observer is registered. Later, if the
            // invalidated flag was set since the previous call, every map is emptied and a fresh
            // version token is made.
            synchronized(cache) {
                if ((cache.cachedValues as HashMap<*, *>?) == null) {
                    cache.invalidated.set(false)
                    cache.cachedValues = HashMap<String, String?>(16, 1.0f)
                    cache.versionToken = Any()
                    resolver.registerContentObserver(N1_2.a, true, Q1_2(cache, 0))
                } else if (cache.invalidated.getAndSet(false)) {
                    (cache.cachedValues as HashMap<*, *>).clear()
                    (cache.booleanValues as HashMap<*, *>).clear()
                    (cache.intValues as HashMap<*, *>).clear()
                    (cache.longValues as HashMap<*, *>).clear()
                    (cache.floatValues as HashMap<*, *>).clear()
                    cache.versionToken = Any()
                    cache.prefixesLoaded = false
                }
                // The token is captured under the lock so the later write can tell whether the
                // cache was reset while the value was fetched without the lock.
                versionToken = cache.versionToken
                // Uses containsKey rather than a null check, so a key cached with a null value
                // returns null without another lookup.
                if ((cache.cachedValues as HashMap<*, *>).containsKey(key)) {
                    return (cache.cachedValues as HashMap<*, *>)[key]
                }
                val prefixes = cache.prefixes as Array<String>
                // Keys starting with any configured prefix are served only from the bulk-loaded
                // map. They return null when absent and never reach the single-key lookup below.
                for (prefix in prefixes) {
                    if (key.startsWith(prefix)) {
                        if (!cache.prefixesLoaded) {
                            // A failed bulk load leaves prefixesLoaded false, so the next call for
                            // a prefixed key retries it.
                            val loaded = try {
                                y2_2.d(resolver, cache.prefixes as Array<String>, y2_2(2)) as HashMap<String, String?>
                            } catch (e: zzgt) {
                                null
                            }
                            if (loaded != null) {
                                if (!loaded.isEmpty()) {
                                    // Removing from the key set also drops those entries from
                                    // loaded, so keys already present in any typed map are not
                                    // merged into cachedValues.
                                    val keys = loaded.keys
                                    keys.removeAll((cache.booleanValues as HashMap<String, *>).keys)
                                    keys.removeAll((cache.intValues as HashMap<String, *>).keys)
                                    keys.removeAll((cache.longValues as HashMap<String, *>).keys)
                                    keys.removeAll((cache.floatValues as HashMap<String, *>).keys)
                                }
                                if (!loaded.isEmpty()) {
                                    // An empty cache adopts the loaded map itself instead of
                                    // copying its entries.
                                    if ((cache.cachedValues as HashMap<*, *>).isEmpty()) {
                                        cache.cachedValues = loaded
                                    } else {
                                        (cache.cachedValues as HashMap<String, String?>).putAll(loaded)
                                    }
                                }
                                cache.prefixesLoaded = true
                            }
                            if ((cache.cachedValues as HashMap<*, *>).containsKey(key)) {
                                return (cache.cachedValues as HashMap<*, *>)[key]
                            }
                        }
                        return null
                    }
                }
            }
            // The single-key lookup runs outside the lock. On zzgt the getter returns null without
            // caching anything.
            var value: String? = try {
                y2_2.c(resolver, key)
            } catch (e: zzgt) {
                return null
            }
            if (value != null && value.equals(null)) {
                value = null
            }
            // For example, if an invalidation clears the cache after the token was captured, the
            // two tokens differ, and the fetched value is returned but not stored.
            synchronized(cache) {
                // Only cache the value if the cache was not reset meanwhile
                if (versionToken === cache.versionToken) {
                    (cache.cachedValues as HashMap<String, String?>)[key] = value
                }
            }
            return value
        }

    /**
     * Resolves both providers on every call and pairs the results. Each slot must itself be a
     * ValueProvider whose value has the matching component type.
     */
    override fun get(): Any? {
        val primaryValue = (primary as ValueProvider).get()
        val secondaryValue = (secondary as ValueProvider).get()
        return CombinedComponent(primaryValue as PrimaryComponent, secondaryValue as SecondaryComponent)
    }

    override fun onIoError(e: IOException?) {
    }

    override fun onDone() {
    }

    /**
     * The kind selects the setup: 1 builds the services client with its shared monitor, 15
     * prepares the lazy cache directory, and any other value reads manifest meta-data and its
     * token.
     */
    constructor(context: Context, kind: Int) : this(kind) {
        when (kind) {
            1 -> {
                val gAdvancedFingerprintEnabled = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance()
                this.primary = ServicesClient(context, gAdvancedFingerprintEnabled)
                // The monitor is created once under the class lock, always from the application
                // context, and every kind-1 holder shares it.
                synchronized(ServicesMonitor::class.java) {
                    if (ServicesMonitor.instance == null) {
                        ServicesMonitor.instance = ServicesMonitor(context.applicationContext)
                    }
                    this.secondary = ServicesMonitor.instance
                }
            }

            15 -> {
                this.secondary = context
                this.primary = null
            }

            else -> {
                // Any failure reading the package meta-data is reported and leaves both slots
                // null, because the token read is skipped when metaData is null.
                val metaData: BaseBundle? = try {
                    val pm = context.packageManager
                    val info = pm.getApplicationInfo(context.packageName, 128)
                    info.metaData
                } catch (e: Exception) {
                    ErrorLog.report("Error while reading Android manifest config", "IBG-Core", e)
                    null
                }
                this.primary = metaData
                val token = metaData?.let {
                    try {
                        it.getString("com.instabug.library.application_token")
                    } catch (e: Exception) {
                        ErrorLog.report("Error while reading token from Android Manifest", "IBG-Core", e)
                        null
                    }
                }
                this.secondary = token
            }
        }
    }

    /**
     * Each check logs why it stopped before returning false. For example, feature available, APM
     * on, screen loading available, both SDK flags true and END_SCREEN_LOADING_ENABLED true gives
     * true. If screen loading is unavailable, or that preference is false or missing, control
     * falls through to the final account warning.
     */
    override fun isValid(item: Any?): Boolean {
        val config = primary as ApmSettings
        val isFeatureAvailable = config.isFeatureAvailable()
        val logger = secondary as ApmLogger
        if (isFeatureAvailable) {
            if (!config.isApmEnabled()) {
                logger.warn("endScreenLoading wasn't called. Please make sure to enable APM first by following the instructions at this link: ${"https://docs.instabug.com/reference#enable-or-disable-apm"}")
                return false
            }
            if (config.isScreenLoadingAvailable()) {
                val isScreenLoadingEnabled = config.sdkSettings.read("UI_LOADING_SDK_ENABLED") as Boolean
                if (!isScreenLoadingEnabled) {
                    logger.warn("endScreenLoading wasn't called as Screen Loading seems to be disabled. Please make sure to enable Screen Loading first by following the instructions at this link: ${"https://docs.instabug.com/reference/enable-or-disable-screen-loading"}")
                    return false
                }
                val isMilaTiaEnabled = config.sdkSettings.read("UI_TRACE_SDK_ENABLED") as Boolean
                if (!isMilaTiaEnabled) {
                    logger.warn("endScreenLoading wasn't called as Auto UI Traces seems to be disabled. Please make sure to enable Auto UI Traces first by following the instructions at this link: ${"https://docs.instabug.com/reference#enable-or-disable-auto-ui-traces"}")
                    return false
                }
                val preferences = config.preferences
                if (preferences?.getBoolean("END_SCREEN_LOADING_ENABLED", false) ?: false) {
                    return true
                }
            }
        }
        logger.warn("endScreenLoading wasn’t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
        return false
    }

    /**
     * Applies the function in primary to the upstream observable and rejects a null result with a
     * NullPointerException carrying the message. Downstream emissions are then moved onto the
     * scheduler held in secondary.
     */
    override fun apply(upstream: Any?): Any? {
        val mWrapper = upstream as Observable<*>
        val transformed = (primary as RxFunction).apply(mWrapper)
        ObjectHelper.requireNonNull(transformed, "The selector returned a null ObservableSource")
        return Observable.wrap(transformed as ObservableSource<Any?>).observeOn(secondary as Scheduler)
    }

    /**
     * Logs the failure and forwards it to the callback in secondary; primary is not read on this
     * path.
     */
    override fun onCaptureFailed(throwable: Throwable?) {
        LogHelpers.logWithError("IBG-Core", StringBuilder("initial screenshot capturing got error: "), throwable)
        (secondary as ScreenshotCallback).onScreenshotError(throwable)
    }

    override fun onCaptured(bitmap: Bitmap?) {
        SdkLog.debug("IBG-Core", "[InitialScreenshotHelper#createCapturingListener] Capturing succeeded.")
        // Without a core context the bitmap is dropped and the callback is never told, neither of
        // success nor of error.
        if (CoreContext.getContext() == null) {
            return
        }
        val callbackAdapter = CallbackAdapter(secondary as ScreenshotCallback?, 16)
        // The bitmap work runs through TaskRunner with the activity from primary, and the callback
        // is wrapped to receive the result.
        TaskRunner.run(BitmapTask(primary as Activity?, bitmap, callbackAdapter, 6))
    }

    /**
     * Kind 10 handles a termination upload. Every other kind treats the value as a crash-log
     * upload response and reports success to the callbacks in primary.
     */
    override fun onSucceeded(value: Any?) {
        when (kind) {
            10 -> {
                val response = value as RequestResponse?
                val uploader = primary as TerminationsUploader
                // Any success clears the rate limit, setting limited-until and the request count
                // back to 0, before the body is read.
                val rateLimitSettings = (uploader.rateLimiter.value as RateLimiter).settings
                rateLimitSettings.setLimitedUntil(0L)
                rateLimitSettings.setRequestCount(0)
                if (response != null) {
                    val responseBody = response.responseBody
                    if (responseBody != null) {
                        // A body that is not a JSON object with a string id field is reported and
                        // yields a null id instead of an exception.
                        val extraction = runCatching {
                            JSONObject(responseBody as String).getString("id")
                        }
                        var crashId: String? = extraction.getOrNull()
                        val error = extraction.exceptionOrNull()
                        if (error != null) {
                            SdkLog.error("IBG-CR", "Failed to extract crash id", error)
                            ValraLin.report(0, "Failed to extract crash id", error)
                            crashId = null
                        }
                        val termination = secondary as Termination
                        // The event is posted whenever there is a body, even with a null id. The
                        // termination is marked, the crash cache invalidated, the store updated
                        // and the uploader notified only when an id was found.
                        CrashEvents.bus.post(CrashUploadedEvent(termination.sessionId, crashId))
                        if (crashId != null) {
                            termination.crashId = crashId
                            termination.state = 2
                            CrashesCache.shared.invalidate()
                            TerminationsStore.update(termination)
                            uploader.onTerminationUploaded(termination)
                        }
                    }
                }
            }

            else -> {
                val result = value as RequestResponse?
                SdkLog.verbose(
                    "IBG-CR",
                    LogHelpers.logResponseCode(
                        result,
                        StringBuilder("Uploading crash logs succeeded, Response code: "),
                        "IBG-CR",
                        "uploading crash logs onNext, Response body: "
                    ).append(result!!.responseBody).toString()
                )
                // The success reported upward is Boolean TRUE, not the response; the response
                // itself is only logged above.
                val resultBoolean = java.lang.Boolean.TRUE
                (primary as RequestCallbacks).onSucceeded(resultBoolean)
            }
        }
    }

    /**
     * Returns null when there is no current user or the id is not numeric: "42" gives 42, "abc"
     * gives null.
     */
    fun getUserId(): Long? {
        return (primary as ChannelSyncManager).context.currentUser?.userId?.toLongOrNull()
    }

    /**
     * Appends at the tail. A head without a tail means the pollHead invariant was broken, so it
     * throws rather than lose nodes. notifyAll wakes any thread waiting in takeHead.
     */
    @Synchronized
    fun enqueue(node: PendingPost?) {
        val tail = secondary as PendingPost?
        if (tail != null) {
            tail.next = node
            secondary = node
        } else {
            if ((primary as PendingPost?) != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            secondary = node
            primary = node
        }
        (this as Object).notifyAll()
    }

    /**
     * For kind 10 the error is logged only when the rate limiter's inspect returns false for it; a
     * null throwable is ignored.
     */
    override fun onFailed(value: Any?) {
        when (kind) {
            10 -> {
                val throwable = value as Throwable?
                if (throwable != null &&
                    !((primary as TerminationsUploader).rateLimiter.value as RateLimiter).inspect(secondary as Termination, throwable)
                ) {
                    SdkLog.error("IBG-CR", "Failed to report termination", throwable)
                }
            }

            else -> {
                // Other kinds log the error and report the crash report from secondary as failed
                // to the callbacks in primary.
                val throwable = value as Throwable?
                LogHelpers.logWithError("IBG-CR", StringBuilder("uploading crash logs got error: "), throwable)
                (primary as RequestCallbacks).onFailed(secondary as CrashReport)
            }
        }
    }

    @Synchronized
    fun startStreamIfNeeded() {
        // Synchronized on the holder. No stream starts while the shared listener set is empty.
        if ((primary as LinkedHashSet<*>).isEmpty()) return
        (secondary as RealtimeHttpClient).beginStream(0L)
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val manager = secondary as InstallReferrerManager
        // Response code 0 queues two jobs, both carrying the client from primary, on the config's
        // serial queue. Codes 1 and 2 only log, and any other code is ignored.
        when (responseCode) {
            0 -> {
                val queue = ExecutorFactory.from(manager.config).serialQueue()
                val client = primary as InstallReferrerClient
                queue.submit(ClientJob(23, this, client))
                queue.submitNamed("ActivityLifeCycleManager#getInstallReferrer", ReferrerTask(17, this, client))
            }

            1 -> {
                manager.config.getLogger()
                AppLogger.info(manager.config.logTag, "Install Referrer data not set, connection to Play Store unavailable")
            }

            2 -> {
                manager.config.getLogger()
                AppLogger.info(manager.config.logTag, "Install Referrer data not set, API not supported by Play Store on device")
            }
        }
    }

    /**
     * Reconnects through the manager unless its state is already finished, so a disconnect after
     * completion is left alone.
     */
    override fun onInstallReferrerServiceDisconnected() {
        val cleanup = secondary as InstallReferrerManager
        if (!cleanup.state.finished) {
            InstallReferrerManager.reconnect(cleanup)
        }
    }

    /**
     * Kind 15: builds the volley File under the context's cache dir on the first call and returns
     * the same File afterwards. Constructing a File does not create the directory on disk.
     */
    fun getCacheDirectory(): File {
        if ((primary as File?) == null) {
            primary = File((secondary as Context).cacheDir, "volley")
        }
        return primary as File
    }

    /**
     * Keeps the matching rows but nulls their GraphQL name and server error message; rows without
     * a GraphQL name are untouched. A null helper or database makes this a no-op.
     */
    fun clearGraphQlFields() {
        val instabugDbHelper = primary as DatabaseManager?
        instabugDbHelper?.let {
            val db = it.openDatabase()
            if (db != null) {
                db.execSQL("UPDATE dangling_apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL")
                synchronized(db) {}
            }
        }
    }

    /**
     * Removes every dangling row that has a gRPC method name. Nothing happens when the helper or
     * the database is null.
     */
    fun deleteGrpcLogs() {
        val instabugDbHelper = primary as DatabaseManager?
        if (instabugDbHelper != null) {
            val database = instabugDbHelper.openDatabase()
            if (database != null) {
                database.delete(null as Array<String>?, "dangling_apm_network_log", "grpc_method_name IS NOT NULL")
                synchronized(database) {}
            }
        }
    }

    /**
     * Clears every row of the dangling table whenever a helper is present.
     */
    fun deleteAllDanglingLogs() {
        val dbHelper = primary as DatabaseManager?
        if (dbHelper != null) {
            val db = dbHelper.openDatabase()
            db.execSQL("delete from dangling_apm_network_log")
            synchronized(db) {}
        }
    }

    /** Drops dangling logs that got no response, no error and are not gRPC calls. */
    fun deleteFailedDanglingLogs() {
        val instance = primary as DatabaseManager?
        instance?.let {
            val database = it.openDatabase()
            database.execSQL("delete from dangling_apm_network_log where response_code = 0 and grpc_method_name is NULL and error_message is NULL")
            synchronized(database) {}
        }
    }

    /**
     * Broader than deleteFailedDanglingLogs: rows with response code 0 and no error are removed
     * even when they are gRPC calls.
     */
    fun deleteIncompleteDanglingLogs() {
        val instance = primary as DatabaseManager?
        instance?.let {
            val database = it.openDatabase()
            database.execSQL("delete from dangling_apm_network_log where response_code = 0 and error_message is NULL")
            synchronized(database) {}
        }
    }

    /**
     * Returns the cached manager for this Lifecycle, or builds, caches and returns a new one. The
     * map in primary is an unsynchronized HashMap, so the main-thread assertion is what keeps
     * access to it single-threaded.
     */
    fun getOrCreateRequestManager(
        context: Context,
        glide: Glide,
        lifecycle: Lifecycle,
        manager: FragmentManager,
        isActivityVisible: Boolean
    ): RequestManager {
        // assertMainThread throws when called from any thread other than the main one.
        ThreadUtil.assertMainThread()
        ThreadUtil.assertMainThread()
        val managers = primary as HashMap<Lifecycle, RequestManager>
        var requestManager = managers[lifecycle]
        if (requestManager == null) {
            val glideLifecycle = LifecycleWrapper(lifecycle)
            val treeNode = FragmentTreeNode(this, manager)
            requestManager = (secondary as RequestManagerFactory).build(glide, glideLifecycle, treeNode, context)
            managers[lifecycle] = requestManager
            glideLifecycle.addListener(LifecycleRemovalListener(this, lifecycle))
            // Only a newly built manager is started here; an existing one keeps whatever state it
            // already has.
            if (isActivityVisible) {
                requestManager.onStart()
            }
        }
        return requestManager
    }

    /**
     * Kind 4 prints the head followed by the queue, kind 20 prints the dynamic value, and every
     * other kind uses the default object text.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> {
                val input = secondary as JSONArray
                val output = primary as JSONObject?
                when {
                    output == null -> input.toString()
                    else -> {
                        // For example, head {"a":1} and queue [2,3] give [{"a":1},2,3]: the queue
                        // text loses its opening bracket and the head takes its place.
                        val outputString = output.toString()
                        val inputString = input.toString().substring(1)
                        "[$outputString,$inputString"
                    }
                }
            }
            20 -> {
                val builder = TextBuilder()
                builder.append("DynamicVariable(")
                builder.append((secondary as DynamicValue).get())
                builder.append(")")
                builder.buffer.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * The preference key follows the ChannelOrder in secondary, and any order other than the two
     * named ones uses the chronological key. A log line is written only when a token is found.
     */
    fun getLastSyncToken(): String? {
        val dataStore = prefs.AppPreferences.USER
        val groupBy = secondary as ChannelOrder
        val channelType = when (groupBy) {
            ChannelOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
            ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
            else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
        }
        val lastToken = prefs.PreferenceAccessors.k(dataStore, channelType)
        return lastToken?.also { token ->
            Logger.debug(
                LogTag.CHANNEL_SYNC,
                "lastToken order: $groupBy, $token, syncCompleted: ${ChannelSyncManager.isSyncDone()}"
            )
        }
    }

    // The changelog sync's starting point: its stored token, else the stored base timestamp
    fun getChannelSyncToken(): String? = getLastSyncToken()

    /**
     * Returns 0 when the user preferences are missing or the key has never been written.
     */
    fun getSyncTimestamp(): Long =
        prefs.AppPreferences.USER.preferences?.getLong("KEY_CHANGELOG_BASE_TS", 0L) ?: 0L

    /**
     * Uses the same order-to-key mapping as getLastSyncToken, so the token is reset under the same
     * key it is read from.
     */
    fun resetLastSyncToken() {
        Logger.debug(
            LogTag.CHANNEL_SYNC,
            "isChannelSyncCompleted: ${ChannelSyncManager.isSyncDone()}"
        )
        val dataStore = prefs.AppPreferences.USER
        val channelType = when (secondary as ChannelOrder) {
            ChannelOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
            ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
            else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
        }
        prefs.PreferenceAccessors.q(dataStore, channelType, "")
    }

    /**
     * Kind 6 must hold a LinearLayout in primary. Every other kind is read as a CardView, as bind
     * stores for kind 7.
     */
    override fun getRoot(): View {
        return when (kind) {
            6 -> primary as LinearLayout
            else -> primary as CardView
        }
    }
}
