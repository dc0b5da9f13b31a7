/*
 * Adapts one object to many callback, binding and lookup interfaces, with the integer type set by
 * each constructor choosing which branch shared methods such as onResponse, onSuccess2, onError
 * and onStart take. The primary and secondary slots hold the collaborators each variant works on,
 * and every method casts them to the types it expects, so a method only works on an instance built
 * by the matching constructor. Request callbacks log each result and then pass it to a wrapped
 * RequestCallback, turning a failure into an onSuccess2 call. The companion adds static helpers
 * for settings request headers and query maps, a lazily built survey preference holder and app set
 * ID timestamp storage.
 */
package app.support2

import app.anr.AnrIncident
import app.anr.threads.Analytics
import com.google.android.gms.common.api.Api.Client as ApiClient
import app.bitmap.BitmapWrapper
import app.callbacks.ChannelRegistry
import app.callbacks.CommonUtils
import app.channel.sync.PreferencesEditor
import app.channel.sync.PreferencesStore
import app.checks.Checks
import app.collections.AppContextHolder
import surveytarget.PrimitiveCondition as Condition2
import app.config.ConfigsProvider
import app.core.InstabugFacade
import app.crash7.IgnoredCrashSources
import app.di3.PreferenceFactory
import app.di3.PreferencesConfig
import app.errors.ErrorCallback
import app.events.AnrStateFiles
import app.events.InstallReferrerTracker
import app.helpers.AstrologerImageViewHolder
import app.helpers.CommonHelpers
import app.helpers.ContextModule
import app.helpers.MultiModeAction
import app.helpers.TimeSelectionDialog
import app.holder.Compressor
import app.image.ActivityTaskRunnable
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.EncodeStrategy
import app.inject.InstanceProvider
import app.invocation.AskQuestionAction
import app.logging.LogBuilder
import app.misc.MultiRoleHolder
import app.network.HttpResponse
import app.periodic.DispatchRunnable
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapStore
import app.recording.FileUploadEvent
import app.remote.RemoteService
import app.reporting.CoreActions
import app.requests.RemoteRequest
import app.resource.DrawableResource
import app.results.ResultListener
import app.serialization.SerializerEntry
import app.serialization.SerializerLookup
import serialization.TypeSerializer
import app.services.AppServices
import app.session6.SessionStore
import app.settings.SettingsRequestData
import app.strings.StringSplitter
import app.strings.StringUtils
import app.support.TaskHolder
import app.tasks.CancelListener
import app.tasks.CompletionHandle
import app.tasks2.AppComponents
import app.tasks2.AppMeasurementDelegate
import app.tasks2.Diagnostics
import app.tasks2.MeasurementFlags
import app.tasks2.TriggerRetryTask
import app.tracking.InvocationTracker
import app.validation.ConditionMatcher
import surveyconfig.AppInfo as AppVersion
import net.ellazo.RequestCallback
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.measurement.internal.zzno
import com.instabug.bug.internal.video.ScreenRecordingService
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity
import com.instabug.bug.CurrentReportManager
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.networkv2.RequestResponse
import com.telvavia.phone.advice.utils.KanhiyaRatingBar
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose helper whose behaviour depends on [type]; [primary] and [secondary] hold the
 * objects each variant works on.
 */
class AppHelper : ViewBinding, ResultListener, InstanceProvider, ActivityTaskRunnable, RequestCallback,
    com.instabug.library.core.plugin.PromptOptionPickListener, C_2, SerializerLookup, InstallReferrerStateListener, ErrorCallback,
    CancelListener {

    /**
     * Fixed by each constructor (for example 13, 2, 0, 19, 20, 4, 6 or 7, or the value passed in)
     * and tested by the methods that branch on it; the branches only single out 3 and 11, and
     * every other value falls to the default branch.
     */
    @JvmField
    val type: Int

    /**
     * Untyped slot whose meaning depends on the constructor used; methods cast it directly, so the
     * wrong content fails with ClassCastException rather than a null result.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot; the three-argument (type, secondary, primary) constructor fills it from
     * its second argument, not its third.
     */
    @JvmField
    var secondary: Any? = null

    companion object {

        /**
         * Preference file opened by the (Context, Locale) constructor and read by getLocale under
         * the key language_key.
         */
        private const val PREFS_NAME = "lingver_preference"

        @JvmField
        var firstInstance: AppHelper? = null

        /**
         * Lazily filled by obtainSurveyInstance and then returned on every later call.
         */
        @JvmField
        var surveyInstance: AppHelper? = null

        /**
         * Each header goes through putHeader, so a null field such as a missing device model is
         * left out instead of being sent empty; the installation ID requires installIdProvider to
         * be a ChannelRegistry.
         */
        @JvmStatic
        fun addCrashlyticsHeaders(request: TaskHolder, appData: SettingsRequestData) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", appData.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.2.1")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", appData.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", appData.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appData.osDisplayVersion)
            putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID",
                (appData.installIdProvider as ChannelRegistry).installIds().installationId)
        }

        /**
         * A null value leaves the map unchanged, while a repeated name overwrites the earlier
         * value; request.tertiary must already hold a HashMap.
         */
        @JvmStatic
        fun putHeader(request: TaskHolder, headerName: String?, value: String?) {
            if (value != null) {
                (request.tertiary as HashMap<String?, String>)[headerName] = value
            }
        }

        /**
         * Writes through SessionStore under the AnnouncementValidator tag; validateAppVersion2
         * uses it to trace each condition it checks.
         */
        @JvmStatic
        fun logValidatorMessage(message: String?) {
            SessionStore.logInfo("AnnouncementValidator", message)
        }

        @JvmStatic
        @JvmName("getSurveyInstance")
        fun obtainSurveyInstance(): AppHelper? {
            // When no context is available nothing is cached and null is returned, so a later call
            // tries again.
            if (surveyInstance == null) {
                val context = InstabugFacade.getContext()
                if (context != null) {
                    // Type 25 with both slots empty at first; primary gets the survey preferences
                    // and secondary their editor, and the editor is set only when the preferences
                    // are not null.
                    val helper = AppHelper(25, false)
                    val preferences = PreferenceFactory.getPreferences(context, "instabug_survey")
                    helper.primary = preferences
                    if (preferences != null) {
                        helper.secondary = preferences.edit()
                    }
                    surveyInstance = helper
                }
            }
            return surveyInstance
        }

        /**
         * Builds the query map for a settings request; build_version and display_version may hold
         * null values, and source is always written as its toString form.
         */
        @JvmStatic
        fun createSettingsMap(appData: SettingsRequestData): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map["build_version"] = appData.buildVersion
            map["display_version"] = appData.displayVersion
            map["source"] = appData.source.toString()
            val instance = appData.instanceId
            // TextUtils.isEmpty is true for both null and an empty string, so for example a blank
            // instance ID leaves the map with only three keys.
            if (!TextUtils.isEmpty(instance)) {
                map["instance"] = instance
            }
            return map
        }

        @JvmStatic
        fun getAppSetIdPreferences(context: Context): SharedPreferences {
            // Mode 0 opens the private app_set_id_storage file that storeAppSetIdLastUsedTime
            // writes.
            return context.getSharedPreferences("app_set_id_storage", 0)
        }

        /**
         * Stores the current time in shared preferences to keep track of the last time the app
         * set ID is read by the app.
         *
         * @param context the [Context] of the app.
         */
        @JvmStatic
        @Throws(AppSetIdException::class)
        fun storeAppSetIdLastUsedTime(context: Context) {
            val preferences = getAppSetIdPreferences(context)
            val curTime: Long = System.currentTimeMillis()
            // commit is synchronous and reports success, unlike apply, which is what lets a failed
            // write be turned into an exception here.
            if (!preferences.edit().putLong("app_set_id_last_used_time", curTime).commit()) {
                Log.e(
                    "AppSet", "Failed to store app set ID last used time for App "
                            + context.packageName
                )
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }
    }

    /**
     * Stores the arguments with secondary before primary, the opposite order to the four-argument
     * constructor below.
     */
    constructor(type: Int, secondary: Any?, primary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes primary first; flag plays no part in the stored state.
     */
    constructor(type: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null for the caller to fill, as obtainSurveyInstance does.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Type 13 keeps the configs provider with an empty insertion-ordered map beside it.
     */
    constructor(configsProvider: ConfigsProvider) {
        this.type = 13
        this.primary = configsProvider
        this.secondary = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Type 2 locale store: getLocale reads the private preference file in primary and falls back
     * to the default locale in secondary.
     */
    constructor(context: Context, defaultLocale: Locale) {
        this.type = 2
        this.secondary = defaultLocale
        this.primary = context.getSharedPreferences(PREFS_NAME, 0)
    }

    /**
     * Type 0 keeps the context and a single-thread executor; the scheduled dispatch runs once
     * right away and then every 86400 seconds, that is once a day.
     */
    constructor(context: Context) {
        this.type = 0
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        this.secondary = Executors.newSingleThreadExecutor()
        this.primary = context
        scheduler.scheduleAtFixedRate(DispatchRunnable(this, 4), 0L, 86400L, TimeUnit.SECONDS)
    }

    /**
     * Type 19 starts with an empty cache of availability results keyed by minimum APK version,
     * used by getPlayServicesErrorCode; the null check runs before availability is stored.
     */
    constructor(availability: com.google.android.gms.common.GoogleApiAvailabilityLight) {
        this.type = 19
        this.primary = SparseIntArray()
        Checks.checkNotNull(availability)
        this.secondary = availability
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            // Type 12 opens the instabug preferences from the facade context; with no context both
            // primary and secondary stay null.
            12 -> {
                val preferencesMode = PreferencesConfig.mode
                val context = InstabugFacade.getContext()
                val sharedPreferences: SharedPreferences? =
                    if (context != null) context.getSharedPreferences("instabug", 0) else null
                this.primary = sharedPreferences
                this.secondary = sharedPreferences?.edit()
            }
            else -> {
                // Every other type passed here starts with two counters at zero.
                this.primary = AtomicInteger()
                this.secondary = AtomicInteger()
            }
        }
    }

    /**
     * View binding of type 6: only the root and title view are kept, and getRoot returns the root.
     */
    constructor(root: ConstraintLayout, recyclerView: RecyclerView, titleView: TextView, subtitleView: TextView) {
        this.type = 6
        this.primary = root
        this.secondary = titleView
    }

    /**
     * Type 7 binding keeps the root and the rating bar, which may be null.
     */
    constructor(root: ConstraintLayout, iconView: AppCompatImageView, imageView: ImageView, ratingBar: KanhiyaRatingBar?, textView: TextView) {
        this.type = 7
        this.primary = root
        this.secondary = ratingBar
    }

    constructor(url: String?, services: AppServices?) {
        this.type = 4
        // The check runs before any slot is set, so a null url fails construction at once;
        // parseSettings later names this url in its log messages.
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        this.secondary = services
        this.primary = url
    }

    /**
     * Type 20 serializer lookup: primary is the factory and secondary a thread-safe cache keyed by
     * Java class.
     */
    constructor(serializerFactory: (KClass<*>) -> TypeSerializer<*>?) {
        this.type = 20
        this.primary = serializerFactory
        this.secondary = ConcurrentHashMap<Class<*>, Any>()
    }

    private fun doNothing() {}

    private fun ignoreIOException(e: IOException) {}

    /**
     * Stops the recorder only when the upload event is in state 1; the c recorder may be null, in
     * which case nothing happens.
     */
    fun onErrorReceived(throwable: Throwable) {
        if ((primary as FileUploadEvent).state == 1) {
            (secondary as ScreenRecordingService).c?.stop()
        }
    }

    /**
     * Builds a new holder on every call, pairing the module's context with a fresh provider that
     * must be a TimeSelectionDialog.
     */
    override fun provide(): Any {
        val context = (primary as ContextModule).provideContext()
        val store = (secondary as InstanceProvider).newProvider()
        return AstrologerImageViewHolder(context, store as TimeSelectionDialog)
    }

    /**
     * Only type 11 forwards the start to its wrapped callback; every other type ignores it.
     */
    override fun onStart() {
        when (type) {
            11 -> (secondary as RequestCallback).onStart()
            else -> return
        }
    }

    /**
     * Passes the encode options straight to the wrapped encoder held in secondary.
     */
    override fun load(options: EncodeOptions): EncodeStrategy {
        return (secondary as ActivityTaskRunnable).load(options)
    }

    /**
     * The result argument is not read; the incident is prepared with the context first and only
     * then saved, so the saved incident includes what prepare added.
     */
    fun onSuccess2(result: Comparable<*>) {
        val context = primary as Context
        val incident = secondary as AnrIncident
        Analytics.prepare(incident, context)
        Analytics.save(incident)
    }

    /**
     * Takes the holder returned by M() on primary, stores the value under the key in secondary,
     * marks that key true in its e map and returns it.
     */
    override fun g(value: o_2): app.misc.MultiKindHolder {
        val copy = (primary as app.misc.MultiKindHolder).M()
        val key = secondary as String?
        copy.N(key, value)
        (copy.e as HashMap<Any?, Any?>)[key] = true
        return copy
    }

    /**
     * Both binding constructors keep the ConstraintLayout in primary, so the root is read from
     * there.
     */
    override fun getRoot(): View {
        when (type) {
            6 -> return primary as ConstraintLayout
            else -> return primary as ConstraintLayout
        }
    }

    /**
     * Builds one serializer entry per class and caches it; entries wrap the factory result, so a
     * null serializer is cached as well and the factory is not asked again for that class.
     */
    override fun serializerFor(kc: KClass<*>): TypeSerializer<*>? {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        val key = kc.java
        var entry: Any? = cache[key]
        if (entry == null) {
            entry = SerializerEntry((primary as (KClass<*>) -> TypeSerializer<*>?).invoke(kc))
            // Two threads may both run the factory on a miss, but putIfAbsent keeps only the first
            // stored entry and the other thread switches to it, so every caller sees the same
            // serializer.
            val existing = cache.putIfAbsent(key, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as SerializerEntry).serializer
    }

    /**
     * Like onStart, only type 11 forwards the I/O error to its callback.
     */
    override fun onError2(e: IOException) {
        when (type) {
            11 -> (secondary as RequestCallback).onError2(e)
            else -> return
        }
    }

    /**
     * Unwraps the drawable's bitmap, pairs it with the pool from primary and lets the wrapped
     * encoder write it, returning that encoder's result.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val bitmap: Bitmap = ((data as DrawableResource).get() as BitmapDrawable).bitmap
        val pool = primary as BitmapStore?
        val resource = BitmapWrapper(pool, bitmap)
        return (secondary as ActivityTaskRunnable).encode(resource, file, options)
    }

    /**
     * Failure path for requests: a RateLimitedException is passed on without logging, while any
     * other error is logged and reported first and then passed to the same callback.
     */
    override fun onSuccess2(error: Any?) {
        when (type) {
            11 -> {
                val throwable = error as Throwable
                val callback = secondary as RequestCallback
                if (throwable is RateLimitedException) {
                    callback.onSuccess2(throwable)
                } else {
                    CoreActions.reportNonFatalInternal(0, "Reporting bug got an error: " + throwable.message, throwable)
                    SessionStore.logErrorWithCause(
                        "IBG-BR",
                        "reportingBugRequest got error: " + throwable.message,
                        throwable
                    )
                    callback.onSuccess2(throwable)
                }
            }
            else -> {
                // Any type other than 11 handles a failed ANR upload, with the callback in primary
                // and the incident in secondary.
                val throwable = error as Throwable
                val callback = primary as RequestCallback
                if (throwable is RateLimitedException) {
                    callback.onSuccess2(throwable)
                } else {
                    SessionStore.logErrorWithCause("IBG-CR", "ReportingAnrRequest got error: ", throwable)
                    SessionStore.logErrorWithCause("AnrsService", "ReportingAnrRequest got error: ", throwable)
                    // The incident's state file is deleted for failures other than rate limiting;
                    // a rate-limited upload keeps it.
                    AnrStateFiles.delete((secondary as AnrIncident).getStateFile())
                    callback.onSuccess2(throwable)
                }
            }
        }
    }

    /**
     * Type 3 handles a failed trigger registration, first checking the worker thread and clearing
     * the in-progress flag so another registration can start.
     */
    override fun onError(throwable: Exception) {
        when (type) {
            3 -> {
                val delegate = secondary as AppMeasurementDelegate
                delegate.checkOnWorkerThread()
                delegate.registrationInProgress = false
                val components = delegate.components as AppComponents
                // Without retry handling the trigger is not requeued: the next trigger starts
                // before the failure is logged.
                if (!components.config.isEnabled(null, MeasurementFlags.TRIGGER_RETRY_HANDLING)) {
                    delegate.processNextTrigger()
                    delegate.log().error.logWithValue(throwable, "registerTriggerAsync failed with throwable")
                } else {
                    // 1 = retriable, 2 = retry later with backoff, 3 = drop the trigger
                    val failureKind: Int
                    // Classification example: an IllegalStateException saying "Background
                    // restricted" gives kind 1 with backgroundRestricted set, a SecurityException
                    // ending in READ_DEVICE_CONFIG gives kind 2, and any other SecurityException
                    // gives kind 3.
                    if (components.config.isEnabled(null, MeasurementFlags.TRIGGER_ERROR_CLASSIFICATION)) {
                        val message = throwable.message
                        delegate.backgroundRestricted = false
                        if (message != null) {
                            if (throwable is IllegalStateException || message.contains("garbage collected")
                                || throwable.javaClass.simpleName == "ServiceUnavailableException"
                            ) {
                                if (message.contains("Background")) {
                                    delegate.backgroundRestricted = true
                                }
                                failureKind = 1
                            } else if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                failureKind = 3
                            } else {
                                failureKind = 2
                            }
                        } else {
                            // A null message, or classification being disabled, always gives kind
                            // 2.
                            failureKind = 2
                        }
                    } else {
                        failureKind = 2
                    }
                    val trigger = primary as zzno
                    // Subtracting one maps kinds 1, 2 and 3 to branches 0, 1 and 2.
                    when (failureKind - 1) {
                        // Kind 1 requeues the trigger and resets the delay to one second without
                        // scheduling a retry here.
                        0 -> {
                            delegate.log().warn.logWithValues(
                                Diagnostics.wrap(components.identity().appId()),
                                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                                Diagnostics.wrap(throwable.toString())
                            )
                            delegate.retryDelaySeconds = 1
                            delegate.pendingTriggers().add(trigger)
                        }
                        // Kind 2 requeues and schedules with doubling delays 1, 2, 4, 8, 16 and 32
                        // seconds; after 32 the delay becomes 64, so the next failure resets it to
                        // 1 and schedules nothing.
                        1 -> {
                            delegate.pendingTriggers().add(trigger)
                            if (delegate.retryDelaySeconds > 32) {
                                delegate.retryDelaySeconds = 1
                                delegate.log().warn.logWithValues(
                                    Diagnostics.wrap(components.identity().appId()),
                                    "registerTriggerAsync failed. May try later. App ID, throwable",
                                    Diagnostics.wrap(throwable.toString())
                                )
                            } else {
                                delegate.log().warn.logFormatted(
                                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                    Diagnostics.wrap(components.identity().appId()),
                                    Diagnostics.wrap(delegate.retryDelaySeconds.toString()),
                                    Diagnostics.wrap(throwable.toString())
                                )
                                val delaySeconds = delegate.retryDelaySeconds
                                // The retry task is built once and reused, so each schedule call
                                // acts on the same task.
                                if (delegate.retryTask == null) {
                                    delegate.retryTask = TriggerRetryTask(delegate, components, 0)
                                }
                                delegate.retryTask.schedule((delaySeconds * 1000).toLong())
                                delegate.retryDelaySeconds = delegate.retryDelaySeconds shl 1
                            }
                        }
                        // Kind 3 adds the trigger to the stored dropped set, saves the set back,
                        // resets the delay and moves on to the next trigger.
                        2 -> {
                            delegate.log().error.logWithValues(
                                Diagnostics.wrap(components.identity().appId()),
                                "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                                throwable
                            )
                            val droppedTriggers = delegate.storage().loadDroppedTriggers()
                            droppedTriggers.putLong(trigger.c, trigger.b)
                            delegate.storage().saveDroppedTriggers(droppedTriggers)
                            delegate.retryDelaySeconds = 1
                            delegate.processNextTrigger()
                        }
                        else -> {
                        }
                    }
                }
            }
            else ->
                SessionStore.logErrorWithCause(
                    "IBG-CR", "Error while deleting ANR state file",
                    throwable
                )
        }
    }

    /**
     * Starts an ask-a-question invocation: it marks the invocation, tracks the deep link, updates
     * the current bug if there is one, prepares the report and then opens two activities.
     */
    override fun n(uri: Uri, vararg tags: String?) {
        secondary as AskQuestionAction
        val context = primary as Context
        InvocationTracker.markInvoked()
        SessionStore.logVerbose("IBG-BR", "Handle invocation ask a question ")
        CoreActions.trackDeepLink(uri)
        if (CurrentReportManager.getInstance().bug != null) {
            // The l list is replaced with an empty one before c is called with "Ask a Question"
            // and then with each tag; null tags are skipped.
            CurrentReportManager.getInstance().bug!!.l = ArrayList()
            CurrentReportManager.getInstance().bug!!.c("Ask a Question")
            for (tag in tags) {
                CurrentReportManager.getInstance().bug!!.c(tag ?: continue)
            }
        }
        CoreActions.prepareReport()
        context.startActivity(InstabugDialogActivity.G(context, null, null, null, true))
        val intent = Intent(context, ReportingContainerActivity::class.java)
        intent.putExtra("com.instabug.library.process", 163)
        // The context may not be an activity, and Android only lets such a context start an
        // activity in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context.startActivity(intent)
    }

    /**
     * Completes the cancelled request on the remote service with the flag true; a RemoteException
     * is swallowed, so cancellation never throws.
     */
    override fun onCanceled() {
        val service = primary as RemoteService
        val request = secondary as RemoteRequest?
        try {
            service.complete(request, true, CompletionHandle())
        } catch (e: RemoteException) {
        }
    }

    override fun onInstallReferrerServiceDisconnected() {

    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Returns at once for an instance marked as ignored, and any Throwable below is reported
        // there instead of being thrown.
        if (IgnoredCrashSources.isIgnored(this)) {
            return
        }
        val client: InstallReferrerClient = primary as InstallReferrerClient
        try {
            // A nonzero code skips reading the referrer; only code 2 still marks the referrer as
            // updated, and any other code leaves the preferences as they were.
            if (responseCode != 0) {
                if (responseCode == 2) {
                    AppContextHolder.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putBoolean("is_referrer_updated", true).apply()
                }
            } else {
                val referrerDetails: ReferrerDetails
                try {
                    // If reading the details throws RemoteException the method returns early,
                    // without marking the referrer updated and without ending the connection.
                    referrerDetails = client.installReferrer
                } catch (e: RemoteException) {
                    return
                }
                val referrerUrl: String? = referrerDetails.installReferrer
                // The referrer is stored only when it contains "fb" or "facebook";
                // is_referrer_updated is set true afterwards whether or not it matched.
                if (referrerUrl != null
                    && (StringSplitter.containsText(referrerUrl, "fb", false)
                            || StringSplitter.containsText(referrerUrl, "facebook", false))
                ) {
                    (secondary as CommonHelpers).javaClass
                    val referrerTag = InstallReferrerTracker.tag
                    AppContextHolder.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrerUrl).apply()
                }
                AppContextHolder.getApplicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
            // Ending the connection runs on every path that reaches it, and its errors are ignored
            // so they cannot reach the outer handler.
            try {
                client.endConnection()
            } catch (e: Exception) {
            }
            return
        } catch (e: Throwable) {
            IgnoredCrashSources.reportIgnoredCrash(this, e)
            return
        }
    }

    /**
     * Only greater_than and less_than compare version codes as numbers, while any other operator
     * is matched as text against the version string in secondary. For example, value "120" against
     * code 130 is true for greater_than. A null operator or value, a non-numeric value or a code
     * of -1 on either side gives false.
     */
    fun validateAppVersion2(condition: Condition2): Boolean {
        logValidatorMessage("validateAppVersion(condition: $condition)")
        val operator: String? = condition.operator
        val value: String? = condition.value
        if (operator != null && value != null) {
            if (!operator.equals("greater_than") && !operator.equals("less_than")) {
                return ConditionMatcher.matches(condition, secondary as String?)
            }
            try {
                val conditionVersion: Long = value.toLong()
                val currentVersion: Long = AppVersion.getVersionCode()
                if (conditionVersion == -1L || currentVersion == -1L) return false
                when (operator) {
                    "greater_than" -> return currentVersion > conditionVersion
                    "less_than" -> return currentVersion < conditionVersion
                    else -> return false
                }
            } catch (e: NumberFormatException) {
                return false
            }
        }
        return false
    }

    /**
     * Returns the locale saved as JSON, for example {"language":"en","country":"US","variant":""}
     * gives en_US; with no saved value or a blank one it returns the default locale from the
     * constructor. A missing field makes getString throw JSONException.
     */
    fun getLocale(): Locale {
        val sp = primary as SharedPreferences
        val languageJson = sp.getString("language_key", null)
        return if (languageJson != null && !StringUtils.isBlank(languageJson)) {
            val json = JSONObject(sp.getString("language_key", null)!!)
            val language = json.getString("language")
            val country = json.getString("country")
            val variant = json.getString("variant")
            Locale(language, country, variant)
        } else {
            secondary as Locale
        }

    }

    override fun onResponse(result: Any?) {
        when (type) {
            11 -> {
                // Type 11 handles a bug report response, logging the code and body before anything
                // is parsed.
                val response: RequestResponse = result as RequestResponse
                val reportingBugCallback: RequestCallback = secondary as RequestCallback
                SessionStore.logVerbose(
                    "IBG-BR",
                    CommonUtils.appendResponseCodeAndLog(
                        response,
                        StringBuilder("ReportingBugRequest succeeded, Response code: "),
                        "IBG-BR",
                        "Response body: "
                    )
                        .append(response.responseBody)
                        .toString()
                )
                try {
                    // A body that is not null must be JSON with an id, which goes to onResponse;
                    // with a null body no ID is passed on, and a parse error is reported and sent
                    // to onSuccess2.
                    if (response.responseBody != null) {
                        reportingBugCallback.onResponse(
                            JSONObject(response.responseBody as String?).getString("id")
                        )
                    }
                } catch (e: JSONException) {
                    CoreActions.reportNonFatalInternal(
                        0, "Reporting bug got an error: " + e.message, e
                    )
                    SessionStore.logErrorWithCause(
                        "IBG-BR",
                        "reportingBugRequest got error: " + e.message,
                        e
                    )
                    reportingBugCallback.onSuccess2(e)
                }
                // The status check runs even after a parse error, so a 200 response always records
                // the contact time.
                if (response.responseCode == 200) {
                    val instance =
                        Calendar.getInstance(Locale.ENGLISH)
                    SessionStore.logVerbose(
                        "IBG-BR",
                        "Updating last_contacted_at to " + instance.time
                    )
                    MultiModeAction.getInstanceE()
                    // The same instant is written as last_bug_time and last_contacted_at and then
                    // broadcast locally, so listeners see the value that was stored.
                    val lastBugTime = instance.time.time
                    val bugSettings = MultiRoleHolder.getInstance()
                    if (bugSettings != null) {
                        val editor = bugSettings.secondary as SharedPreferences.Editor?
                        if (editor != null) {
                            editor.putLong("last_bug_time", lastBugTime)
                            editor.apply()
                        }
                    }
                    val lastContactedAt = instance.time.time
                    if (com.instabug.bug.SharedHelpers.coreSettings() != null) {
                        val preferences = Compressor.getInstance().preferences as PreferencesStore?
                        if (preferences != null) {
                            (preferences.edit() as PreferencesEditor).putLong("last_contacted_at", lastContactedAt).apply()
                        }
                    }
                    val intent = Intent()
                    intent.action = "User last contact at changed"
                    intent.putExtra("last_contacted_at", instance.time.time)
                    LocalBroadcastManager.getInstance(primary as Context).sendBroadcast(intent)
                }
            }
            else -> {
                // Other types handle an ANR upload response, sending every outcome to the callback
                // in primary.
                val response: RequestResponse = result as RequestResponse
                SessionStore.logVerbose(
                    "IBG-CR",
                    CommonUtils
                        .appendResponseCodeAndLog(
                            response,
                            StringBuilder("ReportingAnrRequest Succeeded, Response code: "),
                            "IBG-CR",
                            "ReportingAnrRequest Succeeded, Response body: "
                        )
                        .append(response.responseBody).toString()
                )
                val responseBody = response.responseBody
                val callback: RequestCallback = primary as RequestCallback
                try {
                    if (responseBody != null) {
                        callback.onResponse(JSONObject(response.responseBody as String?).getString("id"))
                        return
                    }
                    // Unlike the bug report branch, a null body counts as a failure and reaches
                    // the callback as a JSONException.
                    callback.onSuccess2(JSONException("requestResponse.getResponseBody() returned null"))
                    return
                } catch (e: JSONException) {
                    SessionStore.logErrorWithCause("IBG-CR", "Couldn't parse Anr request response.", e)
                    callback.onSuccess2(e)
                }
            }
        }
    }

    /**
     * Only codes 200 to 203 are parsed; for example 204 or 500 is logged with the url and gives
     * null, and a body that fails to parse also gives null after both errors are logged.
     */
    fun parseSettings(response: HttpResponse): JSONObject? {
        val code: Int = response.code
        val logger = LogBuilder.instance
        logger.debug("Settings response code was: " + code)
        val url: String? = primary as String?
        var json: JSONObject? = null

        if (code != 200 && code != 201 && code != 202 && code != 203) {
            val failureMessage = "Settings request failed; (status: $code) from $url"
            // The error is written to the platform log only when the logger allows that level.
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", failureMessage, null)
            }
        } else {
            val text: String? = response.body as String?
            try {
                json = JSONObject(text)
            } catch (e: Exception) {
                logger.error("Failed to parse settings JSON from $url", e)
                logger.error("Settings response $text", null)
            }
        }

        return json
    }

    /**
     * Returns a cached availability code per minimum APK version; a client that does not need Play
     * services gets 0 and nothing is cached for it.
     */
    fun getPlayServicesErrorCode(context: Context?, client: ApiClient): Int {
        Checks.checkNotNull(context)
        Checks.checkNotNull(client)
        var result = 0
        if (!client.requiresGooglePlayServices()) {
            return 0
        }
        val minVersion: Int = client.getMinApkVersion()
        val cache: SparseIntArray = primary as SparseIntArray
        var errorCode: Int = cache.get(minVersion, -1)
        if (errorCode == -1) {
            // A cached newer version that was available means this one is available too.
            var index = 0
            // On a miss, a larger cached version with result 0 settles it: for example cache
            // {12000000: 0} with minVersion 11000000 gives 0 without querying, because result is
            // still 0 when the loop breaks.
            while (true) {
                if (index >= cache.size()) {
                    result = -1
                    break
                }
                val key = cache.keyAt(index)
                if (key > minVersion && cache.get(key) == 0) {
                    break
                }
                index++
            }
            // Only when no such version is found is availability queried; the result is then
            // cached under minVersion, so later calls for that version skip both the scan and the
            // query.
            if (result == -1) {
                errorCode = (secondary as com.google.android.gms.common.GoogleApiAvailabilityLight).isGooglePlayServicesAvailable(context!!, minVersion)
            } else {
                errorCode = result
            }
            cache.put(minVersion, errorCode)
            return errorCode
        }
        return errorCode
    }

}
