/*
 * One class serves many unrelated callback, provider and repository roles, and each method casts
 * the shared data field to the type that role needs. The constructors fill data: the Int
 * constructor builds an empty container chosen by kind, and the other constructors store a caller
 * object, a lazily built DailyRecordStore or a copied consent map. The daily stat methods all go
 * through store(), so they need the Context constructor, whose lazy store is created on first use.
 * Reads, writes and clears of stat preferences lock on the store object, so a clear and a
 * last-sent update never interleave. Calling a method whose cast does not match the instance's
 * data throws a ClassCastException, so each instance only works for the callers whose data it was
 * built with.
 */
package app.stats

import app.core.CallbackAdapter
import app.appset.AppSetIdFallbackClient
import app.callback.ConsentLevels
import app.callback.TaskListener
import app.io.ChannelCanceller
import app.chat.TaskRunnable
import io.reactivex.CompletableOnSubscribe as CompletableSubscription
import app.common.CrashController
import app.common.TaskAwaiter
import app.common.UncaughtExceptionTask
import app.connection.ConnectionTracker
import app.content.TrimPathContent
import app.dates.DateFormatter
import app.db.UserAttributesDbHelper
import io.reactivex.internal.disposables.DisposableHelper as DisposableState
import app.emitter.CreateEmitter
import io.reactivex.exceptions.Exceptions as ExceptionHelper
import app.threads.ExecutorHandle
import app.fallback.AppSetIdFallbackTask
import app.feature.FeatureRequest
import app.functions.ThrowingAction
import app.functions.ValueConsumer
import app.functions.ValueFunction
import app.graphics.PathUtils
import io.reactivex.disposables.Disposable as DisposableHandle
import app.holder.SwitchingHolder
import app.inject.InstanceProvider
import app.lifecycle.StateListener
import app.logging2.Logger2
import app.measurement.ConfigFlags
import app.measurement.ConsentSource
import app.measurement.ConsentType
import app.measurement.MeasurementService
import app.migration.UserAttributesMigration
import net.ellazo.ScreenshotResult as Request
import net.ellazo.RequestBuilder
import net.ellazo.Header2 as RequestParameter
import app.operators.ZipOperator
import io.reactivex.plugins.RxJavaPlugins as ErrorHandler
import io.reactivex.CompletableObserver as CompletionObserver
import app.reactive.ItemEmitter
import app.recaptcha.RecaptchaResult
import app.collections.AppContextHolder as SdkContext
import app.session6.SessionStore
import app.settings.SettingsProvider
import app.source.EmitterSource
import app.stats2.DailyRecordStore
import app.stats2.StatConfig
import app.stats2.StatState
import app.statparser.StatParser
import app.statsrepo.StatRepository
import com.google.android.gms.tasks.OnSuccessListener as SuccessListener
import app.surveynav.SurveyNavigationListener
import app.survey2.SurveyPosition
import app.survey2.SurveyPresenter
import survey.fragments.BaseSurveyFragment
import app.surveyui.PagerRunnable
import app.surveyui.SurveyFragment
import com.google.android.gms.tasks.Tasks as TaskFactory
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import com.google.android.gms.tasks.Continuation as TaskContinuation
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import app.time.TimeUtils
import app.timing.Throttler
import app.transport.ContextComponent
import contextprovider.ContextFactory as ContextProvider
import app.ui.ActivityUtils
import app.utils.NullChecks
import app.upload.ChecksumUploader
import app.upload.ChunkListener
import app.uploadcallback.UploadCompletionCallback
import app.uploadsession.UploadSession
import app.uploadtask.UploadTask
import app.userattributes.CacheManager
import app.userattributes.UserAttributesStore
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Path
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.instabug.library.util.BitmapUtils
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.voip.dialogs.CallPermissionInterface
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.DailyRecordStat
import com.sendbird.android.internal.stats.LocalCacheStat
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.Hashtable
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

class DailyStatRepository : EmitterSource<Any?>, BitmapUtils.OnBitmapReady, InstanceProvider,
    SuccessListener<Any?>, com.bumptech.glide.load.data.DataRewinder<Any>, UploadCompletionCallback,
    CallPermissionInterface, ChunkListener<Any?>, ValueConsumer<Any?>, ValueFunction<Any?, Any?>,
    StatRepository, TaskContinuation<Any?, Any?>, FailureListener, SurveyNavigationListener, StateListener {

    /**
     * Role tag. The Int constructor uses it to pick a container. accept takes the delayed-sync
     * branch for 5 and toString renders consent codes for 3. The TaskListener and Context
     * constructors set 19 and 22.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped state that every role casts to its own type. It is a public var, so code outside
     * this class can replace it after construction.
     */
    @JvmField
    var data: Any? = null

    // Feature-request service role: the client that sends the built requests
    val networkManager: com.instabug.library.networkv2.NetworkManager by lazy { com.instabug.library.networkv2.NetworkManager() }

    /**
     * addUserConsent casts this listener to TaskListener and then to ConsentLevels, so the object
     * passed here must implement both for that call to work.
     */
    constructor(configs: TaskListener) {
        this.kind = 19
        this.data = configs
    }

    /**
     * Stores any object under a caller-chosen kind. The caller must pair the object with the
     * methods that will cast it.
     */
    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    // Creates the backing container that the given kind works on
    constructor(kind: Int) {
        this.kind = kind
        // Kinds not listed here leave data null until it is assigned from outside.
        when (kind) {
            3 -> data = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            8 -> data = Throttler(500L)
            12 -> {
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this
                // app.
                val sharedPreferences = SdkContext.getApplicationContext()
                    .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
                data = sharedPreferences
            }
            17 -> data = Hashtable<String, Any?>()
            18 -> data = HashMap<Any?, Any?>()
            23 -> data = ArrayList<Any?>()
            else -> {}
        }
    }

    constructor(context: Context) {
        this.kind = 22
        // Kotlin's lazy defaults to synchronized initialization, so concurrent first calls to
        // store() create a single DailyRecordStore.
        this.data = lazy {
            DailyRecordStore(context)
        }
    }

    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        this.kind = 3
        // A fresh map is filled from the argument, so later changes to the caller's map do not
        // reach this instance.
        val consentSources = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        this.data = consentSources
        consentSources.putAll(map)
    }

    /**
     * Replaces any source already recorded for the same consent type.
     */
    fun setConsentSource(type: ConsentType, source: ConsentSource) {
        (data as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    // Stores the bundle as a query string on a path named after the origin, together with the time it was stored
    fun storeParameters(bundle: Bundle, origin: String) {
        val service = data as MeasurementService
        val scheduler = service.scheduler
        MeasurementService.checkScheduler(scheduler)
        scheduler.checkOnWorkerThread()
        // A disabled service returns without touching the stored uri or its time.
        if (!service.isDisabled()) {
            val uri: String?
            if (bundle.isEmpty) {
                uri = null
            } else {
                // An empty origin becomes the path "auto". For example, origin "" with bundle
                // {a="1"} builds the string "auto?a=1".
                val path = if (origin.isEmpty()) "auto" else origin
                val builder = Uri.Builder()
                builder.path(path)
                for (key in bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                uri = builder.build().toString()
            }
            if (!TextUtils.isEmpty(uri)) {
                val preferences = service.preferences
                MeasurementService.checkComponent(preferences)
                preferences.storedUri.update(uri)
                MeasurementService.checkComponent(preferences)
                // The time is written right after the uri, and hasStoredParameters and
                // areStoredParametersExpired judge the stored uri by this time alone.
                val currentTimeMillis = System.currentTimeMillis()
                preferences.storedUriTime.update(currentTimeMillis)
            }
        }
    }

    /**
     * The time is only written together with a non-empty uri, so a value above zero means
     * storeParameters has stored something.
     */
    fun hasStoredParameters(): Boolean {
        val preferences = (data as MeasurementService).preferences
        MeasurementService.checkComponent(preferences)
        return preferences.storedUriTime.read() > 0L
    }

    fun areStoredParametersExpired(): Boolean {
        // With nothing stored, the parameters count as not expired.
        if (!hasStoredParameters()) {
            return false
        }
        val service = data as MeasurementService
        val currentTimeMillis = System.currentTimeMillis()
        val preferences = service.preferences
        MeasurementService.checkComponent(preferences)
        // Age in milliseconds. For example, stored at 1000 and now 5000 gives 4000. With a limit
        // of 3000 that is expired, while an age exactly equal to the limit is not.
        val elapsed = currentTimeMillis - preferences.storedUriTime.read()
        val maxAge = ConfigFlags.STORED_PARAMETERS_MAX_AGE
        // The config value is read with a null key, and ConfigFlags.STORED_PARAMETERS_MAX_AGE is
        // passed as the flag to look up.
        return elapsed > service.config.getLong(null, maxAge)
    }

    override fun getStats(limit: Int): List<LocalCacheStat> {
        val store = store()
        // Keeps only records from earlier days. The last-sent marker and any key starting with
        // today's yyyyMMdd date are skipped. If date formatting returns null, no key passes.
        val keys = store.preferences.all.keys.filter { key ->
            if (key == "PREFERENCE_KEY_LAST_SENT_AT") {
                return@filter false
            }
            // Today's date is formatted again for each key, so a scan that runs across midnight
            // can classify keys against two different dates.
            val today = DateFormatter.format(TimeUtils.now(), "yyyyMMdd") ?: return@filter false
            !key.startsWith(today, false)
        }
        val stats = keys.mapNotNull { key ->
            store.preferences.getString(key, null)?.let { json -> StatParser.parse<LocalCacheStat>(json) }
        }
        // take returns every stat when limit is at least the list size. A limit of 0 returns an
        // empty list, and a negative limit makes take throw.
        return stats.take(limit)
    }

    override fun accept(value: Any?) {
        when (kind) {
            5 -> {
                // Seconds become milliseconds for postDelayed. For example, 30 gives a delay of
                // 30000 ms.
                val seconds = value as Long
                val canceller = data as ChannelCanceller
                // The next sync is posted only while the canceller is running and both its handler
                // and runnable are set. Otherwise the value is ignored.
                if (canceller.isRunning && canceller.handler as Handler? != null && canceller.syncRunnable as TaskRunnable? != null) {
                    SessionStore.logVerbose("IBG-BR", "Waiting $seconds seconds until the next chats sync")
                    (canceller.handler as Handler).postDelayed(canceller.syncRunnable as TaskRunnable, seconds * 1000L)
                }
            }
            else -> {
                (data as ThrowingAction).run()
            }
        }
    }

    override fun apply(value: Any?): Any? {
        // The single value is wrapped in a one-element array, which is the argument form the
        // combiner takes.
        val result = (data as ZipOperator).combiner.apply(arrayOf<Any?>(value))
        NullChecks.requireNonNull(result, "The combiner returned a null value")
        return result
    }

    override fun onBackPressed() {
        // Only the first BaseSurveyFragment found is asked to handle back. The loop stops after it
        // whether or not it handled the press.
        for (fragment in (data as com.instabug.survey.ui.BaseSurveyActivity).supportFragmentManager.fragments) {
            if (fragment !is BaseSurveyFragment) {
                continue
            }
            if (fragment.shouldHandleBack()) {
                fragment.handleBack()
            }
            break
        }
    }

    override fun close() {
        val activity = data as com.instabug.survey.ui.BaseSurveyActivity
        // Acts on the first SurveyFragment only, and the break at the end stops the loop after it.
        for (fragment in activity.supportFragmentManager.fragments) {
            if (fragment !is SurveyFragment) {
                continue
            }
            // The presenter layout is updated before the context check, so it happens even when
            // the fragment is detached.
            val presenter = activity.a_2
            if (presenter != null) {
                (presenter as SurveyPresenter).updateLayout(SurveyPosition.PRIMARY, true)
            }
            if (fragment.context != null) {
                val survey = fragment.survey
                if (survey != null) {
                    val pager = fragment.pager
                    if (pager != null) {
                        // For NPS surveys in right-to-left layouts, the pager steps back to item 0
                        // only from position 1. In left-to-right layouts the survey finishes.
                        // Other surveys post a PagerRunnable with argument 1 after 200 ms.
                        if (survey.isNps()) {
                            if (ActivityUtils.isRtl(fragment.context)) {
                                if (fragment.currentPosition == 1) {
                                    pager.setCurrentItem(0, true)
                                }
                            } else {
                                fragment.finishSurvey()
                            }
                        } else {
                            pager.postDelayed(PagerRunnable(fragment, pager, 1), 200L)
                        }
                    }
                }
            }
            break
        }
    }

    override fun cleanup() {}

    override fun onUploadComplete(error: Exception?) {
        val uploadTask = data as UploadTask
        // A null error means success, and the task is completed with a null result.
        if (error != null) {
            uploadTask.fail(error)
        } else {
            uploadTask.complete(null)
        }
    }

    override fun onStarted() {}

    override fun onPaused() {}

    override fun onStatStatusChanged(
        state: StatState,
        configs: StatConfig,
    ) {
        Logger2.dev(">> DailyStatRepository::onStatStatusChanged() stats: $state")
        // Only DISABLED wipes the stored records. Every other state leaves them in place.
        when (state) {
            StatState.DISABLED -> {
                clearAll()
            }

            else -> {}
        }
    }

    override fun rewindAndGet(): Any {
        val buffer = data as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun subscribe(emitter: ItemEmitter<Any?>) {
        val migration = data as UserAttributesMigration
        val contextReference = migration.contextReference as WeakReference<*>?
        if (contextReference != null && contextReference.get() != null) {
            val attributes = UserAttributesStore.getAll()
            if (attributes != null) {
                // Each cached attribute is copied into the database before both caches are
                // deleted, so values move from the caches into the database.
                for ((key, value) in attributes) {
                    UserAttributesDbHelper.insert(key as String?, value as String?)
                }
            }
            val memoryCache = CacheManager.getInstance().getCache("user_attributes_memory_cache")
            if (memoryCache != null) {
                CacheManager.getInstance().deleteCache(memoryCache.id)
            }
            val diskCache = CacheManager.getInstance().getCache("user_attributes_disk_cache")
            if (diskCache != null) {
                CacheManager.getInstance().deleteCache(diskCache.id)
                CacheManager.getInstance()
                CacheManager.invalidateCache(diskCache)
            }
            // The migration object is emitted once and the stream is then completed.
            emitter.emit(migration)
            emitter.complete()
        }
    }

    override fun onSuccess(result: Any?) {
        (data as ConnectionTracker).latch.countDown()
    }

    fun addUserConsent(
        consent: com.instabug.bug.userConsent.UserConsent,
        consentKeys: Set<Any?>,
    ): com.instabug.bug.userConsent.UserConsent? {
        var result: com.instabug.bug.userConsent.UserConsent? = null
        var candidate: com.instabug.bug.userConsent.UserConsent? = consent
        val key = consent.key
        // A null or blank key rejects the consent. It falls through to the error log and the
        // method returns null.
        if (key == null || key.isBlank()) {
            candidate = null
        }
        if (candidate != null) {
            // trim the user consent key and description
            val originalKey = candidate.key
            val trimmedKey: String? = originalKey?.trim()
            val originalDescription = candidate.description
            val trimmedDescription: String? = originalDescription?.trim()
            // A copy is made only when trimming changed the key or the description. Otherwise the
            // original object is kept.
            var validated: com.instabug.bug.userConsent.UserConsent =
                if (originalKey == trimmedKey && originalDescription == trimmedDescription) {
                    candidate
                } else {
                    com.instabug.bug.userConsent.UserConsent.copyWith(candidate, trimmedKey, trimmedDescription, 28)
                }

            // key
            val configs = data as TaskListener
            var exceedingKey: String? = validated.key
            if (exceedingKey != null) {
                val length = exceedingKey.length
                val maxKeyLength = ConsentLevels.MAX_KEY_LENGTH
                // Keys up to the maximum length are kept whole. Longer keys are cut to exactly the
                // maximum number of characters, with a warning logged.
                if (length <= maxKeyLength) {
                    exceedingKey = null
                }
                if (exceedingKey != null) {
                    SessionStore.logWarning(
                        "IBG-BR",
                        String.format(
                            "{BugReporting.addUserConsent} User consent key exceeded the maximum character limit (%s) so it will be trimmed.",
                            maxKeyLength
                        )
                    )
                    val shortenedKey: String = exceedingKey.substring(0, maxKeyLength)
                    validated = com.instabug.bug.userConsent.UserConsent.copyWith(validated, shortenedKey, null, 30)
                }
            }

            // description
            val description: String? = validated.description
            if (description != null) {
                if (description.isBlank()) {
                    validated = com.instabug.bug.userConsent.UserConsent.copyWith(validated, null, null, 29)
                } else {
                    val maxDescriptionLength = ConsentLevels.MAX_DESCRIPTION_LENGTH
                    // Only descriptions longer than the maximum are cut. The result keeps the
                    // first maximum characters.
                    if (description.length > maxDescriptionLength) {
                        SessionStore.logWarning(
                            "IBG-BR",
                            String.format(
                                "{BugReporting.addUserConsent} User consent description exceeded the maximum character limit (%s) so it will be trimmed.",
                                maxDescriptionLength
                            )
                        )
                        val shortenedDescription: String = description.substring(0, maxDescriptionLength)
                        validated = com.instabug.bug.userConsent.UserConsent.copyWith(validated, null, shortenedDescription, 29)
                    }
                }
            }

            // number of user consents
            val size = consentKeys.size
            val consentLevels = configs as ConsentLevels
            // The limit applies only to keys not already present. For example, with a maximum of 5
            // and five keys stored, a new key "x" is dropped, but a key already in the set is
            // still accepted.
            if (size >= consentLevels.maxConsents() && !consentKeys.contains(validated.key)) {
                SessionStore.logWarning(
                    "IBG-BR",
                    String.format(
                        "{BugReporting.addUserConsent} User consent with key \"%s\" was dropped as max allowed user consents reached. Please note that you can add up to %s user consents.",
                        validated.key,
                        consentLevels.maxConsents()
                    )
                )
                // This early return skips the error log below, so a dropped consent produces only
                // the limit warning.
                return null
            }
            result = validated
        }
        // At this point result is null only because the key was null or blank.
        if (result == null) {
            SessionStore.logError(
                "IBG-BR",
                "{BugReporting.addUserConsent} User consent wasn\u2019t added. key can't be null or empty."
            )
        }
        return result
    }

    override fun clearAll() {
        val store = store()
        // Locks on the store, the same monitor used by onStatsSent and clearDisallowedStats, so a
        // clear never interleaves with their preference edits.
        synchronized(store) {
            store.preferences.edit().clear().apply()
        }
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger2.dev(">> DailyStatRepository::onStatsSent(stats: ${stats.size}, e: $e")
        // On error nothing changes, so the stats stay stored and isSendable will still count them.
        if (e == null) {
            val store = store()
            val now = TimeUtils.now()
            synchronized(store) {
                Logger2.debug("DailyStats updateLastSentAt()")
                // The last-sent time only moves forward. An older or equal now leaves the stored
                // value unchanged.
                if (store.preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L) < now) {
                    store.preferences.edit().putLong("PREFERENCE_KEY_LAST_SENT_AT", now).apply()
                }
            }
            // The sent stats are marked deleted after the lock is released.
            store().markDeleted(stats)
        }
    }

    override fun onAllowPermissionCalled() {
        val astroProfile = (data as AstroProfile)
        // Closes the permission dialog if it is showing, records the permission as permanently
        // denied, and opens this app's details page in system settings.
        if (astroProfile.permissionDialog != null && astroProfile.permissionDialog!!.isShowing) {
            astroProfile.permissionDialog!!.dismiss()
        }
        astroProfile.permanentlyDenied = true
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package" scheme with the profile's package name targets this app's own settings
        // page.
        intent.data = Uri.fromParts("package", astroProfile.packageName, null)
        astroProfile.startActivity(intent)
    }

    override fun onBitmapFailedToLoad() {}

    override fun onBitmapReady(bitmap: Bitmap?) {
        // Decoding the result is moved off the callback thread onto the executor. The repository
        // and the bitmap are passed to the runnable.
        ExecutorHandle.execute(TaskRunnable(12, this, bitmap))
    }

    override fun onCloseCalled() {
        val astroProfile = (data as AstroProfile)
        if (astroProfile.permissionDialog != null && astroProfile.permissionDialog!!.isShowing) {
            astroProfile.permissionDialog!!.dismiss()
        }
        // The flag chooses between running the completeness check and closing the profile
        // directly.
        if (astroProfile.checkCompletenessOnClose) {
            astroProfile.checkUserCompleteness()
        } else {
            astroProfile.closeProfile()
        }
    }

    override fun onPrevious() {
        for (fragment in (data as com.instabug.survey.ui.BaseSurveyActivity).supportFragmentManager.fragments) {
            if (fragment !is SurveyFragment) {
                continue
            }
            val pager = fragment.pager
            if (fragment.context != null) {
                val survey = fragment.survey
                if (survey != null && fragment.surveyAdapter != null && pager != null) {
                    // For NPS surveys, right-to-left layouts finish the survey, while
                    // left-to-right layouts step the pager back one item and update progress,
                    // except when the current item is 2. Other surveys post a PagerRunnable with
                    // argument 0 after 300 ms.
                    if (survey.isNps()) {
                        if (ActivityUtils.isRtl(fragment.context)) {
                            fragment.finishSurvey()
                        } else if (pager.currentItem != 2) {
                            pager.setCurrentItem(pager.currentItem - 1, true)
                            fragment.updateProgress()
                        }
                    } else {
                        pager.postDelayed(PagerRunnable(fragment, pager, 0), 300L)
                    }
                }
            }
            break
        }
    }

    override fun onStopped() {}

    fun applyTrimPaths(path: Path) {
        val trimPaths = data as ArrayList<*>
        // Trims are applied from the last entry to the first. Null entries and hidden trims are
        // skipped.
        for (index in trimPaths.size - 1 downTo 0) {
            val trimPath = trimPaths[index] as TrimPathContent?
            if (trimPath != null && !trimPath.hidden) {
                // Start and end are percentages turned into fractions, and offset is degrees
                // turned into a fraction of a full turn. For example, start 25, end 75 and offset
                // 90 give 0.25, 0.75 and 0.25.
                PathUtils.applyTrimPath(
                    path,
                    trimPath.start.floatValue() / 100.0f,
                    trimPath.end.floatValue() / 100.0f,
                    trimPath.offset.floatValue() / 360.0f
                )
            }
        }
    }

    override fun onChunkRead(chunk: Any?) {
        val bytes = chunk as ByteArray?
        val adapter = data as CallbackAdapter
        val uploader = adapter.uploader as ChecksumUploader
        // Chunk bytes feed the session digest only when checksums are enabled. The uploader is
        // notified of every chunk either way.
        if (uploader.checksumEnabled) {
            (uploader.session as UploadSession).digest.update(bytes, 0, bytes!!.size)
        }
        (adapter.uploader as ChecksumUploader).onChunkProcessed()
    }

    fun subscribe(observer: CompletionObserver) {
        val emitter = CreateEmitter(observer)
        // The observer receives the emitter before the source runs, so it can dispose early.
        observer.onSubscribe(emitter)
        try {
            (data as CompletableSubscription).subscribe(emitter)
        } catch (e: Throwable) {
            // Fatal errors are rethrown here and are not delivered to the observer.
            ExceptionHelper.throwIfFatal(e)
            val current = emitter.get()
            val disposed = DisposableState.DISPOSED
            if (current !== disposed) {
                // getAndSet lets exactly one path move the emitter to DISPOSED, so onError is
                // delivered at most once. If it was already disposed, the error goes to the global
                // RxJava handler so it is not lost.
                val previous: DisposableHandle? = emitter.getAndSet(disposed)
                if (previous !== disposed) {
                    try {
                        (emitter.downstream as CompletionObserver).onError(e)
                    } finally {
                        // The previous disposable is disposed in a finally block, so resources are
                        // released even if onError throws.
                        previous?.dispose()
                    }
                    return
                }
            }
            ErrorHandler.onError(e)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        var result: Task<*> = task
        val holder = data as SwitchingHolder
        // Only failed tasks that were not canceled and carry an ApiException are remapped. Every
        // other task is returned unchanged.
        if (!task.isSuccessful && !task.isCanceled) {
            val exception = task.exception
            if (exception is ApiException) {
                val statusCode = exception.statusCode
                // Codes 43001, 43002, 43003 and 17 switch to the local fallback. 43000 and 15
                // become new exceptions with the messages shown, and any other code returns the
                // original failed task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        result = TaskFactory.forException<Any?>(
                            Exception("Failed to get app set ID due to an internal error. Please try again later.")
                        )
                    } else if (statusCode == 15) {
                        result = TaskFactory.forException<Any?>(
                            Exception("The operation to get app set ID timed out. Please try again later.")
                        )
                    }
                } else {
                    // Fall back to the locally generated app set ID
                    val fallbackClient = holder.fallbackClient as AppSetIdFallbackClient
                    val taskSource = TaskSource<Any?>()
                    val fallbackTask = AppSetIdFallbackTask(fallbackClient, taskSource)
                    (fallbackClient.executor as ExecutorService).execute(fallbackTask)
                    // The returned task completes when the fallback task sets a result or
                    // exception on the source.
                    result = taskSource.task
                }
            }
        }
        return result
    }

    override fun toString(): String = when (this.kind) {
        3 -> {
            // The string starts with "1" and is followed by one code per ConsentType in enum
            // declaration order. A type with no source is written as the UNSET code, so the length
            // depends only on the enum.
            val builder = StringBuilder("1")
            for (type in ConsentType.values()) {
                var source = (data as EnumMap<ConsentType, ConsentSource>)[type]
                if (source == null) {
                    source = ConsentSource.UNSET
                }
                builder.append(ConsentSource.toCode(source))
            }
            builder.toString()
        }
        else -> super.toString()
    }

    override fun isSendable(config: StatConfig, isForced: Boolean): Boolean {
        // The minimum interval is converted from seconds to milliseconds. For example, 3600 gives
        // 3600000.
        val minimumInterval = (config.minInterval * 1000).toLong()
        val count = store().preferences.all.keys.count { key ->
            if (key == "PREFERENCE_KEY_LAST_SENT_AT") {
                return@count false
            }
            val today = DateFormatter.format(TimeUtils.now(), "yyyyMMdd") ?: return@count false
            !key.startsWith(today, false)
        }
        Logger2.dev("isSendable() count: $count")
        // With no records from earlier days there is nothing to send.
        if (count <= 0) {
            return false
        }
        val lastSentAt = store().preferences.getLong("PREFERENCE_KEY_LAST_SENT_AT", 0L)
        // When nothing has been sent yet, lastSentAt is 0 and the interval equals the current
        // time, which passes any realistic minimum.
        val interval = TimeUtils.now() - lastSentAt
        Logger2.dev("isSendable() interval: $interval, count: $count, minimum interval: $minimumInterval")
        return interval >= minimumInterval
    }

    override fun onFailure(exception: Exception) {
        Log.e(
            "l",
            "Failed to get reCAPTCHA token with error [" + exception.message +
                "]- calling backend without app verification"
        )
        // Completing the source with an empty result lets waiting callers go on without a token.
        val recaptchaResult = RecaptchaResult(null, null)
        (data as TaskSource<RecaptchaResult>).setResult(recaptchaResult)
    }

    fun store(): DailyRecordStore {
        // The first call creates the store. Every later call returns the same instance.
        return (data as Lazy<DailyRecordStore>).value
    }

    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, throwable: Throwable) {
        val crashController = (data as CrashController)
        // Locking on the controller makes concurrent uncaught exceptions get handled one at a
        // time.
        synchronized(crashController) {
            val message = "Handling uncaught exception \"$throwable\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            // Handling runs on the controller's background worker while this thread blocks in
            // TaskAwaiter.await until the task ends.
            val handlingTask = crashController.backgroundWorker.worker.submit(
                UncaughtExceptionTask(
                    crashController,
                    currentTimeMillis,
                    throwable,
                    thread,
                    settingsProvider
                )
            )
            try {
                TaskAwaiter.await(handlingTask)
            } catch (e: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (e: Exception) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Error handling uncaught exception",
                    e
                )
            }
        }
    }

    fun putValue(value: Any?, name: String) {
        (data as Hashtable<String, Any?>).put(name, value)
    }

    fun setConsentSourceFromCode(type: ConsentType, code: Int) {
        // Both -20 and 0 map to API. Any unlisted code, for example 5, becomes UNSET, and 30
        // becomes INITIALIZATION.
        val consentSource = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (data as EnumMap<ConsentType, ConsentSource>).put(type, consentSource)
    }

    override fun provide(): Any {
        val context = (data as ContextProvider).module.context
        // A null context is not allowed here and throws with the message shown.
        if (context == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return ContextComponent(context)
    }

    override fun saveStats(state: StatState, stat: BaseStat): Boolean {
        Logger2.dev(">> DailyStatRepository::saveStats(stat: $stat) state: $state")
        // Only DailyRecordStat entries are stored. Any other stat returns false.
        if (stat !is DailyRecordStat) {
            Logger2.dev(">> DailyStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        when (state) {
            StatState.DISABLED -> {
                return false
            }

            StatState.PENDING -> {
                // PENDING, ENABLED and COLLECT_ONLY all upsert the stat. DISABLED returns false
                // without storing anything. Any other state returns true without storing.
                store().upsert(stat)
            }

            StatState.ENABLED,
            StatState.COLLECT_ONLY,
            -> {
                store().upsert(stat)
            }

            else -> {}
        }
        return true
    }

    override fun clearDisallowedStats(allowedStatTypes: Set<Any?>) {
        val store = store()
        synchronized(store) {
            Logger2.debug("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
            val all = store.preferences.all
            val disallowed = LinkedHashMap<String, Any?>()
            // Every entry except the last-sent marker is checked. Null values, non-string values,
            // text the parser cannot read, and stats whose type is not allowed are all marked for
            // removal. For example, with allowed {A}, a stat of type B or a stored Long is
            // removed.
            for ((key, value) in all) {
                if (key != "PREFERENCE_KEY_LAST_SENT_AT") {
                    if (value != null) {
                        val json = value as? String
                        if (json != null) {
                            val stat: BaseStat? = StatParser.parse(json)
                            if (stat != null && allowedStatTypes.contains(stat.type)) {
                                continue
                            }
                        }
                    }
                    disallowed[key] = value
                }
            }
            // Keys are collected first and then removed in one editor commit.
            val editor = store.preferences.edit()
            for ((key, _) in disallowed) {
                editor.remove(key)
            }
            editor.apply()
        }
    }

    companion object {
        /**
         * Volatile makes a write to this field visible to other threads without locking.
         */
        @Volatile
        @JvmField
        var sharedInstance: DailyStatRepository? = null

        @JvmField
        var instance: DailyStatRepository? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun buildFeatureRequest(featureRequest: FeatureRequest): Request {
            // Builds a POST to "/feature_reqs". push_token is always added, even when it is null.
            val builder = RequestBuilder()
            builder.path = "/feature_reqs"
            builder.method = "POST"
            val pushToken = featureRequest.pushToken
            builder.addParam(RequestParameter("push_token", pushToken))
            val featureObject = JSONObject()
            // Title and description go into one JSON object sent as the feature_request parameter.
            featureObject.put("title", featureRequest.title).put("description", featureRequest.description)
            builder.addParam(RequestParameter("feature_request", featureObject))
            val email = featureRequest.email
            // Trimming with it <= ' ' strips spaces and control characters, so an email of "  " is
            // left out. The name is handled the same way.
            if (email != null && !email.trim { it <= ' ' }.isEmpty()) {
                builder.addParam(RequestParameter("email", email))
            }
            val name = featureRequest.name
            if (name != null && !name.trim { it <= ' ' }.isEmpty()) {
                builder.addParam(RequestParameter("name", name))
            }
            return builder.build()
        }
    }
}
