/*
 * Implements many unrelated callback, factory and helper interfaces in one class. The integer kind
 * chosen at construction decides which role an instance plays, and delegate holds the object that
 * role works on. Most methods begin by casting delegate to the type their role expects, so calling
 * a method on an instance built for another role fails with a ClassCastException. Some roles get
 * their delegate later: the breadcrumb receiver gets it through setAnalyticsReceiver, and
 * createRequestHandler assigns the AppHelper after construction. The companion keeps two lazily
 * created shared instances, one built from a context and one that wraps a network manager, and it
 * also holds static builders for request objects and breadcrumb JSON.
 */
package app.bridge

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.analytics2.UuidManager
import app.analyticsevents.AnalyticsEventReceiver
import app.apiclient.ApiCall
import app.apiclient.ClientState
import app.apiclient.ClientStateManager
import app.apiclient.ConnectingState
import app.apis.ApiConnection
import app.apis.ApiDescriptor
import app.barcode.BarcodeWriter as BarcodeEncoder
import com.google.zxing.BarcodeFormat as CodeFormat
import com.google.zxing.common.BitMatrix as BitGrid
import app.bugpreview.PreviewFragment
import app.bugpreview.PreviewView
import app.crash6.CrashRequestCallback as ResultListener
import ibgcore.FeaturesManager
import app.core.SurveyFetchHolder
import app.crash6.Crash
import app.crashanalytics.BreadcrumbSource
import app.renlatro.CrashSettings
import app.crashconfigaccess.CrashSettingsProvider
import app.crashlytics.BreadcrumbHandler
import app.crashlytics.BreadcrumbWriteTask
import app.crashlytics.IoUtils
import app.crashlytics.RequestParams
import reporting.CrashReporter as CrashRecorder
import app.database.ApmDatabase
import app.database.RequestHelper
import app.deferred.DebouncedRequest
import app.di3.PreferenceFactory
import app.entries.EntriesInitializer
import app.entries.IoErrorListener
import app.entrytypes.EntryItem
import reporting.CrashReporter as ErrorReporter
import app.executorpool.ExecutorSet
import app.executors.TaskHost
import app.experiments.ExperimentsStore
import app.experimentsaccess.ExperimentsProvider
import app.filestore.FileStore
import app.functions.ValueProvider
import com.google.android.gms.common.internal.Preconditions as Checks
import app.linearcodes.Ean13Encoder
import app.loaders.AssetLoader
import app.loaders.AssetOpener
import app.loaders.ContentOpener
import app.loaders.Loader
import app.loaders.LoaderFactory
import app.loaders.MultiLoaderFactory
import app.loaders.UriLoader
import app.session6.SessionStore as SdkLogger
import com.google.android.gms.auth.api.signin.internal.Storage as SessionStore
import app.maputil.MapUtils
import app.measurement.MeasurementLogger
import app.measurement.MeasurementRuntime
import net.ellazo.Header2
import net.ellazo.ScreenshotResult as NetworkRequest
import net.ellazo.RequestBuilder
import net.ellazo.RequestCallback
import app.pools.SizeSpec
import app.prefs.ContextProvider
import app.runnables.UiTask
import io.reactivex.internal.functions.ObjectHelper as NullGuard
import app.rxevents.EventObserver
import app.rxevents.NextEvent
import app.rxfunctions.ValueConsumer
import app.state.StateItem
import app.support2.AppHelper
import app.surveyprefs.SurveyPrefs
import app.surveys.SurveyEntry
import app.tasks3.TaskRunnable
import app.ui.holder.ViewHolderBundle
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.util.TaskDebouncer
import com.instabug.library.util.TimeUtils
import com.telvavia.phone.advice.javaclass.NewSignUpUserDetail
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.CountDownLatch

// One class serving many roles; `kind` selects the role and `delegate` holds its state.
class ComponentHolder : IoErrorListener, BarcodeEncoder, LoaderFactory, AssetOpener, ContentOpener,
    ActivityResultCallback<ActivityResult>, ValueConsumer, OnCompleteListener<Any?>, ClientState,
    RequestCallback, ValueProvider, BreadcrumbSource, AnalyticsEventReceiver {
    /**
     * Role selector read by accept and createRequestHandlers to pick a branch; the other methods
     * ignore it and depend only on the runtime type of delegate.
     */
    val kind: Int
    /**
     * State for the current role; its type must match the cast in whichever method is called, for
     * example a File for getCachedSettings or a CountDownLatch for onComplete.
     */
    var delegate: Any? = null

    /**
     * kind 6 gets an EAN-13 encoder, 11 an empty list, 16 a JSON object of integer settings plus
     * an origin string, and 18 a new NetworkManager; any other kind gets a lazy value from
     * EntriesInitializer.INSTANCE, which invoke later unwraps.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                this.delegate = Ean13Encoder(0)
            }
            11 -> {
                this.delegate = ArrayList<Any>()
            }
            16 -> {
                val jSONObject = JSONObject()
                // delegate must be assigned before the putInt calls, because putInt writes into
                // delegate cast to JSONObject.
                this.delegate = jSONObject
                putInt(0, "autoplay")
                putInt(0, "mute")
                putInt(0, "controls")
                putInt(1, "enablejsapi")
                putInt(0, "fs")
                try {
                    // A JSONException here is rethrown unchecked, so construction fails instead of
                    // producing an object without the origin key.
                    jSONObject.put("origin", "https://www.youtube.com")
                } catch (jSONException: JSONException) {
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }
                putInt(0, "rel")
                putInt(0, "showinfo")
                putInt(3, "iv_load_policy")
                putInt(1, "modestbranding")
                putInt(0, "cc_load_policy")
            }
            18 -> {
                this.delegate = NetworkManager.newInstance()
            }
            else -> {
                // The Kotlin lazy delegate runs the initializer when invoke first reads value and
                // reuses that result on later reads.
                this.delegate = lazy(EntriesInitializer.INSTANCE)
            }
        }
    }

    /**
     * Sets only kind and leaves delegate null; createRequestHandler uses this form and assigns
     * delegate right afterwards.
     */
    constructor(field: Int, c1: Char) {
        this.kind = field
    }

    constructor(manager: ViewHolderBundle) {
        this.kind = 19
        this.delegate = manager
    }

    /**
     * Generic form that accepts any delegate with any kind, so the caller must pair them to match
     * the methods that will later be called.
     */
    constructor(o: Any?, field: Int) {
        this.kind = field
        this.delegate = o
    }

    constructor(b: Context, field: Int) {
        this.kind = field
        when (field) {
            // Kind 3 keeps the context after a non-null check. Every other kind wraps it in the
            // sign-in store and reads its saved account, then its saved options.
            3 -> {
                Checks.checkNotNull(b)
                this.delegate = b
            }
            else -> {
                val store = SessionStore.getInstance(b)
                this.delegate = store
                store.getSavedDefaultGoogleSignInAccount()
                store.getSavedDefaultGoogleSignInOptions()
            }
        }
    }

    /**
     * Always uses kind 9, whatever value is passed; the value becomes the first SizeSpec argument.
     */
    constructor(field: Int) {
        this.kind = 9
        this.delegate = SizeSpec(field, 0)
    }

    constructor(o: FileStore) {
        this.kind = 4
        // getCachedSettings reads this file and returns null when it is absent.
        this.delegate = File(o.rootDir as File, "com.crashlytics.settings.json")
    }

    @Synchronized
    fun clearCache() {
        val store = delegate as SessionStore
        // The store's own clear wipes its preferences under its lock.
        store.clear()
    }

    fun startLocalService() {
        // This method and getLogger both resolve the runtime from delegate as a Context, passing
        // null for the other two arguments, and check the logger before using it.
        val i1 = MeasurementRuntime.getInstance(delegate as Context, null, null).logger
        MeasurementRuntime.checkInitialized(i1)
        i1.info.log("Local AppMeasurementService is starting up")
    }

    fun getLogger(): MeasurementLogger {
        val i1 = MeasurementRuntime.getInstance(delegate as Context, null, null).logger
        MeasurementRuntime.checkInitialized(i1)
        return i1
    }

    override fun onConnected(connectionHint: Bundle?) {
    }

    /**
     * kind 12 wraps a non-null value in NextEvent for a downstream consumer, 15 forwards the value
     * as an error to an observer, and any other kind treats it as a failure while previewing a
     * bitmap.
     */
    override fun accept(o: Any?) {
        when (kind) {
            12 -> {
                // requireNonNull throws a NullPointerException carrying this message, so null
                // never reaches the consumer.
                NullGuard.requireNonNull(o, "value is null")
                val notification = NextEvent(o)
                (delegate as ValueConsumer).accept(notification)
            }
            15 -> {
                val e = o as Throwable
                (delegate as EventObserver).onError(e)
            }
            else -> {
                SdkLogger.logError("IBG-BR", "Error: ${(o as Throwable).message}, while previewing bitmap")
                // The delegate must be both a PreviewView and a PreviewFragment; the activity
                // check skips the back press when the fragment has no activity.
                val fragment: Fragment = (delegate as PreviewView) as PreviewFragment
                if (fragment.activity != null) {
                    fragment.activity!!.onBackPressed()
                }
            }
        }
    }

    override fun onCreateDelegate(call: ApiCall): ApiCall {
        // Any call handed over while in this state is refused with an exception instead of being
        // queued.
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    override fun connect() {
        val manager = delegate as ClientStateManager
        // Under the manager's lock, the state is replaced by a new connecting state, that state
        // disconnects all clients, and waiters on the state condition are woken. signalAll must
        // run while the lock is held, and the finally block releases the lock even if a step
        // throws.
        manager.lock.lock()
        try {
            manager.state = ConnectingState(
                manager,
                manager.clientSettings,
                manager.apiFlags,
                manager.availability,
                manager.clientBuilder,
                manager.lock,
                manager.context
            )
            manager.state.disconnectAll()
            manager.stateCondition.signalAll()
        } finally {
            manager.lock.unlock()
        }
    }

    override fun disconnect() {
    }

    override fun onConnectionSuspended(i1: Int) {
    }

    override fun setAnalyticsReceiver(fY: BreadcrumbHandler?) {
        // Replaces the previous delegate so that logBreadcrumb can reach the handler; passing null
        // makes logBreadcrumb do nothing.
        this.delegate = fY
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    override fun encode(contents: String?, format: CodeFormat?, hints: EnumMap<*, *>?): BitGrid {
        // UPC-A is encoded as EAN-13 with a leading zero, for example 012345678905 becomes
        // 0012345678905; any other format is rejected.
        if (format != CodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + format)
        }
        val padded = "0" + contents
        val ean13 = CodeFormat.EAN_13
        return (delegate as Ean13Encoder).encode(padded, ean13, hints)
    }

    override fun openContent(uri: Uri): com.bumptech.glide.load.data.LocalUriFetcher<*> {
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(delegate as ContentResolver, uri)
    }

    override fun onIoError(iOException: IOException) {
    }

    override fun invoke(): Any? {
        // Reading value runs the lazy initializer on the first call only, and the result must be
        // an EntryItem array or the cast fails.
        return (delegate as Lazy<*>).value as Array<EntryItem>
    }

    override fun disconnectAll() {
        val manager = delegate as ClientStateManager
        @Suppress("UNCHECKED_CAST")
        for (connection in manager.clients.values as Collection<ApiConnection>) {
            connection.disconnect()
        }
        manager.apiClient.scopes = Collections.emptySet<Any>()
    }

    override fun logBreadcrumb(bundle: Bundle, str: String) {
        val handler = delegate as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The event JSON gets a fixed prefix and is written on the worker executor with
                // the milliseconds since the core's start time, for example a start of 1000 and a
                // current time of 4500 give 3500.
                val breadcrumb = "\$A\$:" + bundleToJson(bundle, str)
                val core = handler.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.executors.worker.submit(BreadcrumbWriteTask(core, elapsed, breadcrumb, 0))
            } catch (jSONException: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    override fun onSuccess2(o: Any?) {
        // The received value is cast to Throwable and reported as a survey fetch error.
        val th = o as Throwable
        com.instabug.survey.SurveysManager.logFetchError(th)
    }

    override fun openAsset(assetManager: AssetManager, str: String): com.bumptech.glide.load.data.AssetPathFetcher<*> {
        return com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(assetManager, str)
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult?, api: ApiDescriptor?, z5: Boolean) {
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        val neverAgainListener = delegate as NewSignUpUserDetail
        // resultCode -1 is Activity.RESULT_OK. Any other result only logs the failure event.
        if (resultCode == -1) {
            val intent = activityResult.data
            if (intent != null) {
                val credential = intent.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                if (credential != null) {
                    // The credential's name is copied into emailId and its given name into
                    // phoneNumber; a null value leaves the activity's previous value in place.
                    neverAgainListener.credentialId = credential.id
                    val emailId = credential.name
                    if (emailId != null) {
                        neverAgainListener.emailId = emailId
                    }
                    val phoneNumber = credential.givenName
                    if (phoneNumber != null) {
                        neverAgainListener.phoneNumber = phoneNumber
                    }
                    try {
                        val bundle = Bundle()
                        neverAgainListener.firebaseAnalytics.logEvent(bundle, "UserDetail_First_AoutFill_Selected")
                    } catch (e: NullPointerException) {
                        CrashRecorder.getInstance().recordException(e)
                    }
                }
                // The UI task is posted whenever the result carries data, even when that data
                // holds no credential.
                neverAgainListener.runOnUiThread(UiTask(this, 20))
            }
        } else {
            try {
                val bundle2 = Bundle()
                neverAgainListener.firebaseAnalytics.logEvent(bundle2, "UserDetail_First_AoutFill_Fail")
            } catch (e2: NullPointerException) {
                CrashRecorder.getInstance().recordException(e2)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onResponse(response: Any?) {
        val jSONObject = response as JSONObject?
        val holder = delegate as SurveyFetchHolder
        try {
            // The fetch time is stored first, so it is updated even when the response is null or
            // malformed.
            SurveyPrefs.setLastFetchTime(TimeUtils.currentTimeMillis())
            if (jSONObject != null) {
                // Published entries are parsed in full, while paused ones become entries that
                // carry only an id and the paused flag; published entries come first in the
                // delivered list.
                val jSONArray = jSONObject.getJSONArray("published")
                val arrayList = ArrayList<SurveyEntry>()
                for (i5 in 0 until jSONArray.length()) {
                    val jSONObject2 = jSONArray.getJSONObject(i5)
                    val surveyEntity = SurveyEntry()
                    surveyEntity.fromJson(jSONObject2.toString())
                    arrayList.add(surveyEntity)
                }
                // Both arrays are required; a missing key throws JSONException, which is logged as
                // a fetch error and no list is delivered.
                val jSONArray2 = jSONObject.getJSONArray("paused")
                val arrayList2 = ArrayList<SurveyEntry>(jSONArray2.length())
                for (i6 in 0 until jSONArray2.length()) {
                    val surveyEntity2 = SurveyEntry()
                    surveyEntity2.id = jSONArray2.getLong(i6)
                    surveyEntity2.paused = true
                    arrayList2.add(surveyEntity2)
                }
                arrayList.addAll(arrayList2)
                (holder.listener as com.instabug.survey.SurveysManager).onSurveysFetched(arrayList)
                return
            }
            // A null response is reported as an error instead of delivering an empty list.
            val nullPointerException = NullPointerException("Json response is null")
            com.instabug.survey.SurveysManager.logFetchError(nullPointerException)
            return
        } catch (e5: JSONException) {
            com.instabug.survey.SurveysManager.logFetchError(e5)
            return
        }
    }

    override fun createRequestHandlers(rVar: MultiLoaderFactory): Loader {
        return when (kind) {
            // kind 7 yields an asset loader over the AssetManager delegate, with this holder as
            // its opener; any other kind yields a URI loader.
            7 -> AssetLoader(delegate as AssetManager, this)
            else -> UriLoader(this)
        }
    }

    @Throws(JSONException::class)
    fun reportCrash(fY: RequestCallback, crash: Crash, z: Boolean) {
        SdkLogger.logDebug("IBG-CR", "Reporting crash with crash message: ${crash.message}")
        val url: String
        if (crash.handled) {
            url = "/crashes/non_fatal"
        } else {
            url = "/crashes"
        }
        val requestBuilder = RequestBuilder()
        requestBuilder.path = url
        requestBuilder.method = "POST"
        RequestHelper.applyState(requestBuilder, crash.state)
        val crashMetadata = crash.metadata
        val str = crashMetadata.id
        if (str != null) {
            requestBuilder.addHeader(Header2("id", str))
        }
        val deviceData = crash.state
        if (deviceData != null) {
            // State parameters are selected by the configured crash state keys and then passed
            // through filterByKeys with the experiment keys before each pair is added.
            for ((key, value1) in MapUtils.filterByKeys(
                deviceData.getStateParams((CrashSettingsProvider.get() as CrashSettings).stateKeys),
                (ExperimentsProvider.get() as ExperimentsStore).getKeys()
            ).entries) {
                requestBuilder.addParam(Header2(key as String, value1))
            }
        }
        val deviceData2 = crash.state
        // reported_at is sent only when the state is missing, minimal or has a zero timestamp, and
        // only when the parsed value is non-zero: "12345" is sent as 12345, while null or "0" add
        // nothing. A non-numeric value throws, is reported, and is skipped.
        if (deviceData2 == null || deviceData2.minimal || deviceData2.timestamp == 0L) {
            try {
                val str2 = crash.reportedAt
                val parseLong = str2?.toLong() ?: 0L
                if (parseLong != 0L) {
                    requestBuilder.addParam(Header2("reported_at", parseLong))
                }
            } catch (e: Exception) {
                ErrorReporter.report(0, "Failed to update reported_at in crash reporting request.", e)
            }
        }
        val str3 = crash.message
        if (str3 != null) {
            RequestParams.putParam("title", str3, requestBuilder)
        }
        requestBuilder.addParam(Header2("handled", crash.handled))
        val str4 = crash.threadsDetails
        if (str4 != null) {
            RequestParams.putParam("threads_details", str4, requestBuilder)
        }
        val groupingString = crash.groupingString
        if (groupingString != null) {
            // groupingString must be valid JSON, or the JSONException propagates out of
            // reportCrash and nothing is sent.
            requestBuilder.addParam(Header2("grouping_string", JSONObject(groupingString)))
        }
        val crashLevel = crash.level
        if (crashLevel != null) {
            requestBuilder.addParam(Header2("level", crashLevel.getSeverity()))
        }
        // The metadata id goes out both as the id header above and as a parameter here.
        val str5 = crashMetadata.id
        if (str5 != null) {
            RequestParams.putParam("id", str5, requestBuilder)
        }
        val attachmentsHolder = crash.attachmentsHolder
        val list = attachmentsHolder.attachments
        // attachments_count is added only for a non-empty list, so a count of zero is never sent.
        if (list != null && list.size > 0) {
            requestBuilder.addParam(Header2("attachments_count", attachmentsHolder.attachments.size))
        }
        val requestObject = requestBuilder.build()
        val s_ = ResultListener(fY, crash, z)
        (delegate as NetworkManager).doRequestOnSameThread(1, requestObject, s_)
    }

    /**
     * The value comes first and the key second; a JSONException becomes an unchecked exception
     * naming both.
     */
    fun putInt(i1: Int, playerVars: String) {
        try {
            (delegate as JSONObject).put(playerVars, i1)
        } catch (jSONException: JSONException) {
            throw RuntimeException("Illegal JSON value $playerVars: $i1")
        }
    }

    fun syncUserAttributes() {
        var str: String?
        if (!UuidManager.isUserLoggedIn()) {
            SdkLogger.logDebug("IBG-Core", "Couldn't sync attributes current user is not identified")
            return
        }
        val featureFlags = FeaturesManager.getInstance()
        val concurrentHashMap = featureFlags.experimentalAvailability
        var bool = false
        // A missing key or a null value counts as off.
        if (!concurrentHashMap.containsKey("BE_USER_ATTRIBUTES") || concurrentHashMap["BE_USER_ATTRIBUTES"] == null) {
            SdkLogger.logVerbose("IBG-Core", "Experimental Feature BE_USER_ATTRIBUTES availability not found, returning false")
        } else {
            SdkLogger.logVerbose("IBG-Core", "Experimental Feature BE_USER_ATTRIBUTES availability is " + concurrentHashMap["BE_USER_ATTRIBUTES"])
            // The cast fails if the stored value is not a Boolean.
            bool = concurrentHashMap["BE_USER_ATTRIBUTES"] as Boolean
        }
        if (!bool) {
            SdkLogger.logDebug("IBG-Core", "Couldn't sync attributes sync feature is not available")
            return
        }
        val uuid = UuidManager.getUuid()
        val identifiedUserEmail = UuidManager.getIdentifiedUserEmail()
        val appHelper = delegate as AppHelper?
        if (appHelper != null) {
            val viewHolderBundle = appHelper.primary as ViewHolderBundle
            val preferences = PreferenceFactory.create((viewHolderBundle.preferencesProvider as ContextProvider).context, "instabug")
            if (preferences != null) {
                str = preferences.getString("key_user_attrs_hash", null)
            } else {
                str = null
            }
            val requestBuilder = RequestBuilder()
            requestBuilder.path = "/users/attributes"
            requestBuilder.multipart = false
            requestBuilder.method = "GET"
            RequestParams.putParam("email", identifiedUserEmail, requestBuilder)
            if (str != null) {
                requestBuilder.addHeader(Header2("If-Match", str))
            }
            val requestObject = requestBuilder.build()
            val w1 = W1_2(appHelper, uuid, 10)
            val debounce = DebouncedRequest(25, viewHolderBundle, requestObject, w1, false)
            (viewHolderBundle.debouncer as TaskDebouncer).debounce(debounce)
        }
    }

    fun executeAsync() {
        ((delegate as TaskHost).executors as ExecutorSet).ioExecutor.execute(TaskRunnable(this, 13))
    }

    fun getCachedSettings(): JSONObject? {
        // Returns null when the file is missing or when reading or parsing fails, logging instead
        // of throwing. The finally block closes the stream, which is still null when the file does
        // not exist.
        var jSONObject: JSONObject? = null
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        try {
            val b = delegate as File
            if (b.exists()) {
                fileInputStream = FileInputStream(b)
                jSONObject = JSONObject(IoUtils.streamToString(fileInputStream))
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
        } catch (exc: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exc)
        } finally {
            IoUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
        return jSONObject
    }

    companion object {
        @JvmField
        var instance: ComponentHolder? = null

        @JvmField
        var networkInstance: ComponentHolder? = null

        @Synchronized
        @JvmStatic
        fun getAppInstance(fY: Context): ComponentHolder {
            // Passes the application context, so the cached instance does not hold the caller's
            // context.
            return getInstance(fY.applicationContext)
        }

        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): ComponentHolder {
            val current = instance
            if (current != null) {
                return current
            }
            val created = ComponentHolder(context, 0)
            instance = created
            return created
        }

        @JvmStatic
        fun getNetworkInstance(): ComponentHolder {
            // Created on the first call with kind 18, which gives it a new NetworkManager; later
            // calls return the same holder.
            if (networkInstance == null) {
                networkInstance = ComponentHolder(0.toByte(), 18)
            }
            return networkInstance!!
        }

        @JvmStatic
        fun createRequestHandler(fY: Context): ComponentHolder {
            val manager = NetworkManager()
            val provider = ContextProvider(fY)
            val viewHolderBundle = ViewHolderBundle(manager, provider)
            val database = ApmDatabase(20)
            val appHelper = AppHelper(21, viewHolderBundle, database, false)
            val holder = ComponentHolder(17, '\u0000')
            holder.delegate = appHelper
            return holder
        }

        @JvmStatic
        fun buildStateLogsRequest(crash: Crash): NetworkRequest {
            val requestBuilder = RequestBuilder()
            var str = crash.serverToken
            // A missing server token becomes empty, so the path becomes /crashes//state_logs.
            if (str == null) {
                str = ""
            }
            requestBuilder.path = "/crashes/:crash_token/state_logs".replace(":crash_token", str)
            requestBuilder.method = "POST"
            RequestHelper.applyState(requestBuilder, crash.state)
            val deviceData = crash.state
            if (deviceData != null) {
                // Each state item with a non-null key becomes a parameter, and a null value is
                // sent as an empty string.
                val listList = deviceData.getStateItems(true)
                if (listList.size > 0) {
                    @Suppress("UNCHECKED_CAST")
                    for (next in listList as ArrayList<StateItem>) {
                        val str2 = next.key
                        if (str2 != null) {
                            var str3: Any? = next.value
                            if (str3 == null) {
                                str3 = ""
                            }
                            requestBuilder.addParam(Header2(str2, str3))
                        }
                    }
                }
            }
            return requestBuilder.build()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, str: String): String {
            // Copies every bundle key into a parameters object next to the name, so key a=1 with
            // name ev gives {"name":"ev","parameters":{"a":1}}.
            val jSONObject = JSONObject()
            val jSONObject2 = JSONObject()
            val iterator = bundle.keySet().iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                jSONObject2.put(next, bundle[next])
            }
            jSONObject.put("name", str)
            jSONObject.put("parameters", jSONObject2)
            return jSONObject.toString()
        }
    }
}
