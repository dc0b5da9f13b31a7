/*
 * Adapts many unrelated callback interfaces onto one class, and each callback picks its behaviour
 * from the integer kind and from the object stored in target. Every callback casts target to the
 * type it needs, so the constructor used must match the callbacks that will run; a mismatch fails
 * with ClassCastException at the cast. The three socket callbacks follow one sequence: wait on the
 * client's lock, log, map the socket to an id, compare it with the current socket's id, then hand
 * follow-up work to the client's executor. The session methods form a chain: onAppForeground and
 * checkSessionOnForeground set the pending flag and call startSession, which is what clears that
 * flag.
 */
package app.core

import analytics.MeasurementEventListener
import android.app.Activity
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import actions.Action
import anr.AnrReport
import anrdb.AnrDbHelper
import anrsync.AnrAttachments
import asynccallbacks.ConnectCallback
import asyncio.ParseCallback
import bitmap.DownloadHandler
import bitmap.DownloadRequest
import bitmaps.BitmapResults
import bitmapsave.SaveCallback
import bugreport.StateBuilder
import bugreport.StateListener
import capture.CapturePresenter
import capture.CaptureView
import chat.RecordingCallback
import app.cache.migration.CacheFileMigration as CacheCleaner
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.internal.measurement.k0_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.n0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.instabug.apm.APMPlugin
import com.instabug.library.util.TimeUtils
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.beans.countryBean
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.DispatchRunnable as DeferredAction
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.utils.NetworkState
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.params.FileMessageCreateParams
import app.callbacks.DispatchRunnable as ClosedNotifier
import common.Helpers
import completion.ResultSink
import crash.CrashReport
import crash.CrashState
import crashdb.CrashDbHelper
import crashsync.CrashAttachments
import ctlog.TapLogger
import app.datahub.StoresConfig as DataHubController
import io.reactivex.disposables.Disposable as Resource
import io.reactivex.internal.disposables.DisposableHelper as ResourceHelper
import download.DownloadResult
import download.DownloadStatus
import executors.ExecutorsProvider
import features.SurveyFeature
import functional.KeyMapper
import functional.PairConsumer
import functional.ResultCallback
import okhttp3.Response as HttpResponse
import okhttp3.WebSocket as WebSocketConnection
import android.content.SharedPreferences as SharedStore
import lifecycle.SessionState as SessionEvent
import app.loaders.AssetOpener as AssetFetcherFactory
import app.loaders.AssetLoader
import app.loaders.Loader
import app.loaders.LoaderFactory
import app.loaders.MultiLoaderFactory
import localeutil.LocaleResolver
import log.Logger
import app.logging2.LogTag as LogCategory
import app.logging2.LogLevel2 as LogLevel
import app.logging2.Logger2 as SdkLog
import measurement.MeasurementHost
import measurement.SessionTracker
import net.ellazo.RequestBuilder
import network.RequestCallbacks
import net.ellazo.Header2 as RequestParameter
import permissionui.PermissionCallback
import perms.PermissionHelper
import app.surveyprefs.SurveyPrefs
import reporting.ReportUploader
import results.ResultLogger
import io.reactivex.disposables.Disposable as Handle
import rxfunctions.ValueConsumer
import rxinternal.CompletionEmitter
import rxinternal.DelayedTask
import rxsources.EmitterSource
import sessions.SessionController
import okhttp3.WebSocket as SocketHandle
import state.StateHolder
import storage.PendingStore
import streams.StreamObserver
import surveyapi.SurveysCallback
import surveycallbacks.FetchCallback
import surveys.SurveysService
import tasks.IndexedCallable
import tasks.IndexedRunnable
import connect.WebSocketClient.State as ConnectionState
import ws.FailureNotifier
import connect.WebSocketClient as SocketClient
import zoom.ZoomController

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

import org.json.JSONException

class CallbackAdapter(val kind: Int) : ValueConsumer, RecordingCallback, LoaderFactory, AssetFetcherFactory,
    EmitterSource, SaveCallback,
    ConnectCallback, Action, ParseCallback, RequestCallbacks, PairConsumer,
    com.instabug.featuresrequest.ui.custom.c_2, ResultCallback, PermissionCallback, DownloadHandler,
    ActivityResultCallback<ActivityResult>, OnCompleteListener<Any> {
    /**
     * Holds whatever the current role works on, such as a SessionTracker, a ChatScreenActivity, a
     * socket client, a report or a Locale. Nothing checks its type until a callback casts it.
     */
    var target: Any? = null

    // The chunk-reading upload role keeps its uploader in target
    val uploader: Any?
        get() = target

    /**
     * Pairs any target with any kind. Nothing checks that the two fit the callbacks that will
     * later be invoked.
     */
    constructor(
        target: Any?,
        kind: Int
    ) : this(kind) {
        this.target = target
    }

    /**
     * The context argument is not stored. Kind 23 is not 14, so onSucceeded takes its crash branch
     * for this shape.
     */
    constructor(context: Context, report: CrashReport) : this(23) {
        target = report
    }

    /**
     * Kind 21 with the controller as target, the shape that invoke casts back.
     */
    constructor(controller: DataHubController) : this(21) {
        target = controller
    }

    /**
     * Kind 29 keeps the context only weakly, so it can be collected while this adapter lives and
     * get() on the reference can then return null.
     */
    constructor(context: Context) : this(29) {
        target = WeakReference(context)
    }

    companion object {
        /**
         * Public and writable, so code outside getInstance can replace or clear the shared
         * adapter; getInstance builds a new one whenever it finds null.
         */
        @JvmField
        var instance: CallbackAdapter? = null

        /**
         * Synchronized on the companion so that two first callers cannot both build an instance.
         * The lazily built adapter has kind 0 and SdkState.BUILDING as its target.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CallbackAdapter {
            if (instance == null) {
                instance = CallbackAdapter(0).apply {
                    target = SdkState.BUILDING
                }
            }
            return instance!!
        }
    }

    private fun reset() {}
    private fun release() {}
    private fun onReadFailed(e: IOException) {}
    private fun onWriteFailed(e: IOException) {}

    /**
     * Does nothing unless the survey feature is enabled, and also skips the request when the last
     * fetch was at most 10 seconds ago. With no SurveyPrefs instance the last fetch time counts as
     * -1, so the request goes ahead.
     */
    fun fetchSurveys(visitorUuid: String) {
        if (SurveyFeature.isEnabled()) {
            val currentTimeMills = TimeUtils.currentTimeMillis()
            val lastFetchTime = if (SurveyPrefs.getInstance() == null) {
                -1L
            } else {
                SurveyPrefs.getInstance().getLastFetchTime()
            }
            // Strictly greater than: a last fetch at 5,000 ms and a current time of 15,000 ms give
            // exactly 10,000, so nothing is fetched; 15,001 ms triggers a fetch.
            if (currentTimeMills - lastFetchTime > 10000L) {
                val service = SurveysService.getInstance()
                val callback = FetchCallback(this@CallbackAdapter, 20)
                Logger.debug("IBG-Surveys", "fetching surveys")
                val builder = RequestBuilder()
                builder.method = "GET"
                builder.path = "/surveys/v8"
                builder.addHeader(RequestParameter("Accept", "application/vnd.instabug.v2"))
                builder.addHeader(RequestParameter("version", "2"))
                // The argument is sent as the locale query parameter exactly as given.
                builder.addParam(RequestParameter("locale", visitorUuid))
                val request = builder.build()
                // The response goes to SurveysCallback, which wraps a FetchCallback built from
                // this adapter and 20.
                service.networkManager.doRequest("SURVEYS", 1, request, SurveysCallback(callback))
            }
        }
    }

    /**
     * Expects a SessionTracker target and must run on its worker thread after initialization; both
     * checks run first. When the session has expired at timeMillis, it sets the pending flag and
     * resets the identity data, and a pending session is started at that same time.
     */
    fun onAppForeground(timeMillis: Long, force: Boolean) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        if (tracker.prefs().isSessionExpired(timeMillis)) {
            tracker.prefs().sessionPending.set(true)
            (tracker.host as MeasurementHost).identity().resetData()
        }

        // The last-active time is written before the pending check, and startSession writes the
        // same value again when it runs.
        tracker.prefs().lastActiveTime.set(timeMillis)
        if (tracker.prefs().sessionPending.get()) {
            startSession(timeMillis)
        }
    }

    /**
     * Reads the wall clock rather than taking a time argument. It only starts a session when the
     * stored session has expired and the process is currently in the foreground. An expired
     * session in a background process is left pending for onAppForeground to start.
     */
    fun checkSessionOnForeground() {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val prefs = tracker.prefs()
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            tracker.prefs().sessionPending.set(true)

            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, filled in for
            // this process by getMyMemoryState.
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                tracker.logger().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * When the host is disabled it returns before touching anything, so the pending flag stays set
     * and a later call can still start the session.
     */
    fun startSession(timeMillis: Long) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost

        if (!host.isEnabled()) {
            return
        }

        tracker.prefs().lastActiveTime.set(timeMillis)
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        tracker.logger().verbose.logValue(elapsedRealtime, "Session started, time")
        // The session id is the start time in whole seconds, truncated: timeMillis 5,250 gives
        // session id 5.
        val sessionId: Long = timeMillis / 1000L
        tracker.eventLogger().setUserProperty(timeMillis, sessionId, "auto", "_sid")
        // The id is stored and the pending flag cleared before the start event is logged, so the
        // event and the stored state agree on the id.
        tracker.prefs().sessionId.set(sessionId)
        tracker.prefs().sessionPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        tracker.eventLogger().logEvent(timeMillis, bundle, "auto", "_s")
        // The extra event is sent only when a first referrer is stored and non-empty; its bundle
        // carries the referrer under _ffr.
        val referrer: String = tracker.prefs().firstReferrer.get()
        if (TextUtils.isEmpty(referrer).not()) {
            val bundle2: Bundle = Helpers.bundleOf("_ffr", referrer)
            tracker.eventLogger().logEvent(timeMillis, bundle2, "auto", "_ssr")
        }
    }

    /**
     * On API 23 and later, where permissions are granted at runtime, the activity's permission
     * state is refreshed before the launcher asks for the given permissions. Older versions skip
     * the check but still launch.
     */
    override fun onPermissionsRequired(permissions: Array<String>) {
        val sdkInt = Build.VERSION.SDK_INT
        val activity = target as ChatScreenActivity
        if (sdkInt >= 23) {
            activity.permissionState = PermissionHelper.check(activity)
        }
        activity.permissionsLauncher.launch(permissions)
    }

    /**
     * Connectivity is checked first, so an offline device shows the failure snackbar even when no
     * path was given.
     */
    override fun onRecordingComplete(path: String?) {
        val connected = NetworkState.isConnected
        val activity = target as ChatScreenActivity
        if (connected) {
            // While online, a null or empty path sends nothing and shows nothing.
            if (!TextUtils.isEmpty(path)) {
                val fileMessageCreateParams = FileMessageCreateParams(File(path)).apply {
                    customType = "UserAudioFile"
                }

                activity.sendFileMessage(fileMessageCreateParams)
                activity.logFirebaseEvent("VoiceRecordingSend", activity.sendBirdChannel?.channelUrl)
            }
        } else {
            Snackbar.make(
                activity.binding.root,
                activity.getString(R.string.failed),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Stores value under the key that the KeyMapper in target derives from it. Because this is
     * Map.put, a later value with the same key replaces the earlier one.
     */
    override fun collect(container: Any?, value: Any?) {
        (container as MutableMap<Any?, Any?>).put((target as KeyMapper).apply(value), value)
    }

    /**
     * Schedules a DeferredAction built from the controller and 20 on the controller's executor
     * under the name dh-controller-exec. Any throwable from the cast or from scheduling is caught
     * and wrapped in a Result rather than thrown.
     */
    override fun invoke() {
        val result = try {
            val dataHubControllerManager = target as DataHubController
            dataHubControllerManager.executor.execute(
                "dh-controller-exec",
                DeferredAction(dataHubControllerManager, 20)
            )
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
        // Success and failure Results both go to ResultLogger, along with the message and the 6.
        ResultLogger.logFailure(6, result, "Error while cleansing data hub.", null)
    }

    override fun onValueChanged(value: String?) {

    }

    override fun onIoError(e: IOException?) {

    }

    /**
     * Deletes issues.cache and conversations.cache from the cache directory when each exists, then
     * attaches the cleaner and completes the emitter. When the cleaner holds no context, neither
     * attach nor complete is called on the emitter.
     */
    override fun subscribe(emitter: CompletionEmitter) {
        val cleaner = target as CacheCleaner
        if (cleaner.cacheContext as Context? != null) {
            val file: File =
                File("${(cleaner.cacheContext as Context).cacheDir}/issues.cache")
            val file2: File =
                File("${(cleaner.cacheContext as Context).cacheDir}/conversations.cache")
            if (file.exists()) {
                file.delete()
            }
            if (file2.exists()) {
                file2.delete()
            }
            // The cleaner is attached before complete is signalled.
            emitter.attach(cleaner)
            emitter.complete()
        }
    }

    /**
     * Expects a SocketClient target. Only a socket the client can map to an id is handled. That
     * socket stops being the current one only when the ids match, and the notification is always
     * posted to the client's executor rather than run on this thread.
     */
    fun onSocketClosed(webSocket: SocketHandle, code: Int, reason: String?) {
        // The empty block enters and leaves the client's lock, so this callback waits until any
        // thread holding that lock lets go.
        synchronized((target as SocketClient).lock) {
        }
        val log = "Socket closed"
        // The identity hash printed is that of this adapter, not of the client.
        val str = "WebSocketClient[" + System.identityHashCode(this) + "] onClosed(code: " + code +
                ", reason: " + reason + ") - disconnectCalled=" + (target as SocketClient).disconnectCalled.get()
        SdkLog.logLowestLevelPair(
            LogCategory.CONNECTION,
            Pair(LogLevel.DEBUG, log),
            Pair(LogLevel.DEV, str)
        )
        val triggeredWebSocketId = (target as SocketClient).getWebSocketId(webSocket)
        // A socket the client has no id for is logged and ignored, and no notifier is posted.
        if (triggeredWebSocketId == null) {
            SdkLog.logDebug("onClosed(webSocket: $webSocket) Cannot find the webSocketId")
            return
        }
        val client = target as SocketClient
        val current = client.currentWebSocket
        val currentWebSocketId = if (current != null) client.getWebSocketId(current) else null
        SdkLog.logDebug(
            com.telvavia.phone.advice.utils.WindowAndTextHelpers.l(
                StringBuilder("onClosed(webSocket: ").append(webSocket)
                    .append(", currentWebSocketId: ").append(currentWebSocketId)
                    .append(", triggeredWebSocketId : "),
                triggeredWebSocketId,
                ')'
            )
        )
        // A close reported for an older socket leaves the current socket in place.
        if (currentWebSocketId == triggeredWebSocketId) {
            (target as SocketClient).resetCurrentWebSocket()
        }
        val socketClient = target as SocketClient
        // True when the client did not call disconnect itself, so the notifier can tell a
        // server-side close from a requested one.
        val x = !socketClient.disconnectCalled.get()
        // The close code is folded into the message of a SendbirdException carrying 800200.
        val error = SendbirdException(Helpers.numberedMessage(code, "WS connection closed by server. "), 800200)
        socketClient.executor.execute(ClosedNotifier(socketClient, triggeredWebSocketId, x, error))
    }

    /**
     * Follows the same steps as onSocketClosed, but also logs the DNS lookup result and passes it
     * on, and wraps the throwable in a SendbirdNetworkException.
     */
    fun onSocketFailure(webSocket: WebSocketConnection, error: Throwable, response: HttpResponse?) {
        synchronized((target as SocketClient).lock) {
        }
        val log = "Socket closed"
        val str = "WebSocketClient[" + System.identityHashCode(this) + "] onFailed - disconnectCalled=" +
                (target as SocketClient).disconnectCalled.get() + ", " + error + ", " + response
        SdkLog.logLowestLevelPair(
            LogCategory.CONNECTION,
            Pair(LogLevel.DEBUG, log),
            Pair(LogLevel.DEV, str)
        )
        val triggeredWebSocketId = (target as SocketClient).getWebSocketId(webSocket)
        if (triggeredWebSocketId == null) {
            SdkLog.logDebug("onFailure(webSocket: $webSocket) Cannot find the webSocketId")
            return
        }
        val client = target as SocketClient
        val current = client.currentWebSocket
        val currentWebSocketId = if (current != null) client.getWebSocketId(current) else null
        val builder = StringBuilder("onFailure(webSocket: ").append(webSocket)
            .append(", currentWebSocketId: ").append(currentWebSocketId)
            .append(", triggeredWebSocketId : ").append(triggeredWebSocketId)
            .append(", dnsLookUpResult: ")
        // Connection info may be null, in which case null is logged and passed on as the DNS
        // result.
        val info = (target as SocketClient).getConnectionInfo(webSocket)
        SdkLog.logDebug(builder.append(info?.dnsLookupResult).toString())
        if (currentWebSocketId == triggeredWebSocketId) {
            (target as SocketClient).resetCurrentWebSocket()
        }
        val socketClient = target as SocketClient
        val x = !socketClient.disconnectCalled.get()
        // The connection info is looked up again here rather than reusing the earlier lookup.
        val dnsLookupResult = (target as SocketClient).getConnectionInfo(webSocket)?.dnsLookupResult
        val exception = SendbirdNetworkException("Socket onFailure() called by " + error, error)
        socketClient.executor.execute(
            FailureNotifier(socketClient, triggeredWebSocketId, x, dnsLookupResult, exception)
        )
    }

    /**
     * Only kind 14 logs a failure; every other kind ignores it and the error argument is not used.
     */
    override fun onFailed(error: Any?) {
        when (kind) {
            14 -> {
                Logger.error("IBG-CR", "Something went wrong while uploading ANR logs")
            }
            else -> {
            }
        }
    }

    override fun onParsed(value: Any?) {
        val bytes = value as ByteArray
        // The served GZIPInputFilter's own extra-field step (its package-private GZIPInputFilter$1$1), run
        // for the header reader in target: the CRC is fed the two length bytes only when the header
        // asks for it, then that many bytes are read.
        val step = Class.forName("com.koushikdutta.async.http.filter.GZIPInputFilter\$1\$1")
            .getDeclaredConstructor(Class.forName("com.koushikdutta.async.http.filter.GZIPInputFilter\$1"))
            .apply { isAccessible = true }.newInstance(target)
        // Class.forName and the constructor lookup throw if the nested class or its constructor
        // cannot be found, and nothing in this method catches that.
        @Suppress("UNCHECKED_CAST")
        (step as com.koushikdutta.async.PushParser.ParseCallback<ByteArray>).parsed(bytes)
    }

    /**
     * Kind 14 treats target as an AnrReport; every other kind treats it as a CrashReport.
     */
    override fun onSucceeded(result: Any?) {
        when (kind) {
            14 -> {
                val report = target as AnrReport
                // Marks the ANR as upload state 3 in memory, then in its database row, then
                // processes its attachments. Any exception from these steps is only logged, so the
                // in-memory state may already have changed when a later step fails.
                try {
                    Logger.debug("IBG-CR", "ANR logs uploaded successfully")
                    report.uploadState = 3
                    val contentValues = ContentValues()
                    contentValues.put("anr_upload_state", Integer.valueOf(3))
                    AnrDbHelper.update(report.id, contentValues)
                    AnrAttachments.process(report)
                } catch (e: Exception) {
                    Logger.error(
                        "IBG-CR",
                        "Error happened while uploading ANR: " + report.id + "attachments."
                    )
                }
            }
            else -> {
                // The in-memory state is always updated. The database row is updated only when the
                // report has an id, and a JSONException from attachment processing is logged.
                val readyState = CrashState.ATTACHMENTS_READY_TO_BE_UPLOADED
                val crashReport = target as CrashReport
                crashReport.state = readyState
                val contentValues = ContentValues()
                contentValues.put("crash_state", readyState.name)
                val id = crashReport.id
                if (id != null) {
                    CrashDbHelper.update(id, contentValues)
                }
                try {
                    CrashAttachments.process(crashReport)
                } catch (e2: JSONException) {
                    Logger.errorWithCause(
                        "IBG-CR",
                        "Error happened while processing crash attachments",
                        e2
                    )
                }
            }
        }
    }

    /**
     * Only failed tasks are forwarded; a successful task leaves the ResultSink untouched.
     */
    override fun onComplete(task: Task<Any>) {
        if (!task.isSuccessful) {
            val exception = task.exception
            // A failed task whose exception is null makes requireNonNull throw
            // NullPointerException instead of calling fail.
            Objects.requireNonNull(exception)
            (target as ResultSink).fail(exception!!)
        }
    }

    /**
     * The capture is finished before the error is logged, so the presenter leaves its capture step
     * whether or not logging succeeds.
     */
    override fun onError(error: Throwable?) {
        ((target as CaptureView) as CapturePresenter).onCaptureFinished()
        Logger.errorWithCause(
            "IBG-BR",
            "Error occurred while saving bitmap",
            error
        )
    }

    /**
     * On RESULT_OK with a Credential extra, the credential id becomes the phone number and the
     * first country whose dial code, prefixed by +, starts that number sets the flag, code label,
     * country code and name. When no country matches, localNumber keeps its previous value and is
     * still written to the input. A missing extra or a null country list ends the method with
     * nothing filled.
     */
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val activity = target as LoginSignUpActivity
        if (resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val credential = data.getParcelableExtra<Credential>(
                    "com.google.android.gms.credentials.Credential"
                )
                if (credential != null) {
                    activity.phoneNumber = credential.id
                    val listCountryBeans = activity.countryList
                    if (listCountryBeans != null) {
                        // The first match in list order wins: for +441234567 and dial code 44, the
                        // local number is the substring after index 3, which is 1234567.
                        for (bean in listCountryBeans as ArrayList<countryBean>) {
                            if (!activity.phoneNumber.startsWith("+" + bean.dialCode)) {
                                continue
                            }
                            val number = activity.phoneNumber
                            val code = bean.dialCode
                            activity.localNumber = number.substring(code.length + 1)
                            (activity.binding.countryFlag as ImageView).setImageResource(bean.flagResource)
                            activity.binding.countryCodeLabel.setText(" +" + code)
                            activity.countryCode = code
                            activity.countryName = bean.name
                            break
                        }
                        // set the retrieved mobile no.
                        (activity.binding.phoneInput as AppCompatEditText).setText(activity.localNumber)
                        // The method returns whether the call on analytics succeeds or throws; a
                        // thrown exception only has its stack trace printed.
                        try {
                            activity.analytics.a(
                                Bundle(),
                                "L_S_AutoFilNumber_Success"
                            )
                            return
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            return
                        }
                    }
                }
            }
        } else {
            (activity.binding.phoneInput as AppCompatEditText).requestFocus()
            // Any result other than RESULT_OK puts focus on the phone input, shows the keyboard
            // and makes the phone container visible.
            activity.showSoftKeyboard(activity.binding.phoneInput as AppCompatEditText)
            (activity.binding.phoneContainer as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * A listener already present as the first element of a stored pair is logged and not added
     * again. Otherwise a k0_2 wrapper is paired with it and added while the list's lock is held.
     */
    fun registerEventListener(listener: MeasurementEventListener) {
        val proxy = target as m0_2
        val listenerProxy: k0_2
        // The duplicate scan and the add happen under one lock, so two threads registering the
        // same listener cannot both add it.
        synchronized(proxy.e) {
            var i = 0
            while (i < proxy.e.size) {
                if (listener == (proxy.e[i] as android.util.Pair<*, *>).first) {
                    Log.w(
                        proxy.a,
                        "OnEventListener already registered."
                    )
                    return
                }
                i += 1
            }
            listenerProxy = k0_2(listener)
            proxy.e.add(android.util.Pair(listener, listenerProxy))
        }
        // Registration is first tried directly when proxy.h is set. Any of the listed exceptions
        // is logged and control falls through to the final call, while other exceptions propagate
        // to the caller.
        if (proxy.h != null) {
            try {
                proxy.h.registerOnMeasurementEventListener(listenerProxy)
                return
            } catch (e: RemoteException) {
                Log.w(
                    proxy.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: SecurityException) {
                Log.w(
                    proxy.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: BadParcelableException) {
                Log.w(
                    proxy.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NullPointerException) {
                Log.w(
                    proxy.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalStateException) {
                Log.w(
                    proxy.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalArgumentException) {
                Log.w(
                    proxy.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: UnsupportedOperationException) {
                Log.w(
                    proxy.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NetworkOnMainThreadException) {
                Log.w(
                    proxy.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }
        }
        // Reached when proxy.h is null or the direct attempt threw a caught exception, with the
        // same wrapper that was stored in the list.
        proxy.e(n0_2(proxy, listenerProxy, 2))
    }

    /**
     * This adapter is the fetcher factory handed to AssetLoader in createRequestHandlers, so
     * loaders built there open assets as Glide StreamAssetPathFetcher instances.
     */
    override fun openAsset(manager: AssetManager, path: String): Any {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, path)
    }

    /**
     * With a config and any time limit other than -1, the download runs as a task on the config's
     * I/O executor and waits at most that many milliseconds. With no config or a limit of exactly
     * -1, it delegates without a limit to the DownloadHandler in target.
     */
    override fun handleRequest(request: DownloadRequest): DownloadResult {
        TapLogger.verbose("handling bitmap download request in BitmapDownloadRequestHandlerWithTimeLimit....")
        val config = request.config
        if (config != null) {
            val downloadTimeLimit = request.timeLimitMillis
            if (downloadTimeLimit != -1L) {
                val runner = ExecutorsProvider.forConfig(config as com.clevertap.android.sdk.CleverTapInstanceConfig).ioTask()
                val submittedTask = IndexedCallable(21, this, request)
                val executor = runner.executor as Executor
                // The runner's executor must be an ExecutorService, since only that type can
                // return a Future; anything else throws UnsupportedOperationException before any
                // work is submitted.
                if (executor !is ExecutorService) {
                    throw UnsupportedOperationException("Can't use this method without ExecutorService, Use Execute alternatively ")
                }
                var result: Any? = null
                var future: Future<*>? = null
                try {
                    future = executor.submit(submittedTask)
                    result = future.get(downloadTimeLimit, TimeUnit.MILLISECONDS)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (future != null && !future.isCancelled) {
                        future.cancel(true)
                    }
                    TapLogger.verbose("submitAndGetResult :: getNotificationBitmap task timed out")
                }
                // A null result becomes a DOWNLOAD_FAILED result with -1, so BitmapResults.finish
                // always receives a result, with the request's fallback-to-app-icon flag.
                var downloadResult = result as DownloadResult?
                if (downloadResult == null) {
                    downloadResult = DownloadResult(null, DownloadStatus.DOWNLOAD_FAILED, -1L, null)
                }
                return BitmapResults.finish(
                    request.fallbackToAppIcon,
                    request.context,
                    downloadResult
                )
            }
        }
        TapLogger.verbose("either config is null or downloadTimeLimitInMillis is negative.")
        TapLogger.verbose("will download bitmap without time limit")
        return (target as DownloadHandler).handleRequest(request)
    }

    /**
     * Zooming in is allowed only while the current scale is below the maximum, but zooming out is
     * always allowed. At current scale 3.0 with a maximum of 3.0, a factor of 1.2 is skipped and
     * 0.8 is applied. After each applied step the translation is fixed.
     */
    fun applyZoom(scaleFactor: Float, focusX: Float, focusY: Float) {
        val zoom = target as ZoomController
        if (zoom.currentScale() < zoom.maxScale || scaleFactor < 1.0f) {
            zoom.drawMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            zoom.fixTranslation()
        }
    }

    override fun onConnectCompleted(error: Exception?) {
        // The served AsyncSSLSocketMiddleware's own proxy-connect step (its package-private
        // AsyncSSLSocketMiddleware$2$1$2), run for the connect state in target.
        val step = Class.forName("com.koushikdutta.async.http.AsyncSSLSocketMiddleware\$2\$1\$2")
            .getDeclaredConstructor(Class.forName("com.koushikdutta.async.http.AsyncSSLSocketMiddleware\$2\$1"))
            .apply { isAccessible = true }.newInstance(target)
        (step as com.koushikdutta.async.callback.CompletedCallback).onCompleted(error)
    }

    /**
     * The loader receives this adapter as its fetcher factory, so its assets are opened through
     * openAsset above.
     */
    override fun createRequestHandlers(factory: MultiLoaderFactory): Loader {
        return AssetLoader(
            (target as AssetManager), this
        )
    }

    /**
     * A saved bitmap ends the capture; the Uri is not used.
     */
    override fun onBitmapSaved(uri: Uri?) {
        ((target as CaptureView) as CapturePresenter).onCaptureFinished()
    }

    override fun clear() {

    }

    /**
     * A null Locale target only logs a warning. Otherwise, when the facade exists and the locale
     * resolved from its context differs from the new one, the new locale is stored in the settings
     * and every loaded plugin is told of the old and new values.
     */
    override fun run() {
        if (target as Locale? == null) {
            Logger.warn("IBG-Core", "locale object passed to Instabug.setLocale is null")
            return
        }
        if (InstabugFacade.getInstance() != null) {
            val core = InstabugFacade.getInstance().core
            val newLocale = target as Locale
            LocaleResolver.getInstance()
            val context = core.getContext()
            val currentLocale = LocaleResolver.resolve(context)
            // An equal locale changes nothing and notifies no plugin.
            if (currentLocale != newLocale) {
                Helpers.settings().locale = newLocale
                val lock = com.instabug.library.core.plugin.PluginsManager.LOCK
                // Plugins are notified while PluginsManager.LOCK is held, and only if checkLoaded
                // reports them as loaded.
                synchronized(lock) {
                    if (com.instabug.library.core.plugin.PluginsManager.checkLoaded("notifyPluginsLocaleChanged()")) {
                        for (plugin in com.instabug.library.core.plugin.PluginsManager.plugins as ArrayList<com.instabug.library.core.plugin.Plugin>) {
                            plugin.onLocaleChanged(currentLocale, newLocale)
                        }
                    }
                }
            }
        }
    }

    /**
     * The kind chooses both the type of value and the type of target.
     */
    override fun accept(value: Any?) {
        when (kind) {
            // START starts the controller and FINISH disposes its subscription when one exists;
            // any other event is ignored.
            2 -> {
                val event = value as SessionEvent
                val start = SessionEvent.START
                val controller = target as SessionController
                if (event == start) {
                    controller.start()
                } else if (event == SessionEvent.FINISH) {
                    val handle: Handle? = controller.subscription as Handle?
                    if (handle != null) {
                        handle.dispose()
                    }
                }
            }
            // When the uploader's pending store has items, a DelayedTask built from this adapter
            // and 20 is posted to the main looper one second later. A null or empty store
            // schedules nothing, and the value is not used.
            8 -> {
                val uploader = target as ReportUploader
                if ((uploader.config.source as PendingStore).pending() != null &&
                    !(uploader.config.source as PendingStore).pending().isEmpty()
                ) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        DelayedTask(
                            this,
                            20
                        ), 1000L
                    )
                }
            }
            17 -> {
                Helpers.checkValue(value)
                val sessionHandler = (target as APMPlugin).sessionHandler
                throw NullPointerException()
            }
            // Stores the incoming resource in the observer through ResourceHelper.set.
            20 -> {
                val resource = value as Resource
                val observer = target as StreamObserver
                ResourceHelper.set(observer, resource)
            }
            else -> {
                // The fallback for every other kind, including 0, treats value as the error of a
                // state build.
                val error = value as Throwable
                val builder = target as StateBuilder
                // The pending count drops by one, and a listener is notified only when a listener
                // reference exists; a cleared reference passes null to notifyListener.
                builder.pendingCount--
                val listenerRef = builder.listenerRef as WeakReference<*>?
                if (listenerRef != null) {
                    StateBuilder.notifyListener(builder, listenerRef.get() as StateListener?)
                }
                Helpers.logError("IBG-BR", StringBuilder("State Building got error: "), error)
                // The current state is cleared after the error is logged.
                StateHolder.current = null
            }
        }
    }

    /**
     * Waits on the client's lock, then logs and maps the socket to an id; an unknown socket is
     * logged and ignored.
     */
    fun onSocketOpened(webSocket: WebSocketConnection, response: HttpResponse) {
        synchronized((target as SocketClient).lock) {
        }
        val builder = StringBuilder("onOpen instance : ").append(target as SocketClient).append(", ")
        val info = (target as SocketClient).getConnectionInfo(webSocket)
        SdkLog.logDebug(builder.append(info?.dnsLookupResult).toString())
        val webSocketId = (target as SocketClient).getWebSocketId(webSocket)
        if (webSocketId == null) {
            SdkLog.logDebug("onOpen() Cannot find the webSocketId")
            return
        }
        val client = target as SocketClient
        val current = client.currentWebSocket
        // Only the current socket is marked CONNECTED and has its TLS version logged when the
        // response carries a handshake; the follow-up IndexedRunnable is posted to the client's
        // executor.
        if (webSocketId == (if (current != null) client.getWebSocketId(current) else null)) {
            (target as SocketClient).state.set(ConnectionState.CONNECTED)
            val handshake = response.handshake
            if (handshake != null) {
                val tlsVersion = handshake.tlsVersion.javaName
                SdkLog.logInfoWithTag(LogCategory.CONNECTION, "Socket opened: TLS version = $tlsVersion")
            }
            val socketClient = target as SocketClient
            val dnsLookupResult = socketClient.getConnectionInfo(webSocket)?.dnsLookupResult
            socketClient.executor.execute(
                IndexedRunnable(
                    socketClient,
                    webSocketId,
                    dnsLookupResult,
                    20
                )
            )
            // Returning here keeps the current socket open; a known socket that is not the current
            // one falls through and is closed.
            return
        }
        (target as SocketClient).closeWebSocket(webSocket)
    }
}
