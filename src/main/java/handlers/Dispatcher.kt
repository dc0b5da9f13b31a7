/*
 * Bundles many unrelated callback roles into one class. Each instance keeps an integer kind and
 * one untyped dispatcher field, and every interface method casts dispatcher to the collaborator it
 * needs, so an instance only supports the methods that match what it was built with. Methods that
 * serve several roles, such as onSuccess, onSuccess2, onResponse2 and run, branch on kind. The Int
 * constructor pre-fills dispatcher for a few kinds, the Context constructor builds a memory-sized
 * cache, and the companion keeps one lazily created instance that wraps a NetworkManager.
 */
package handlers

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.Display
import android.view.DisplayCutout
import androidx.activity.result.ActivityResultCallback
import animatable.KeyframeSource
import animation.KeyframeAnimation
import animation.PathAnimation
import animation.StaticPathAnimation
import async.BufferedDataSink
import app.selector.ByteBufferList
import async.DataChannel
import app.selector.DataEmitter
import feature.onboarding.BackgroundTask
import app.bugreport2.AttachmentPresenter
import app.bugreport2.BugReportView
import cache.SizedCache
import cachekeys.CacheKeyUpdater
import callback.ChannelListener
import callback.ResponseCallback
import app.groupchannel.BaseChannelDaoImpl as ChannelHandler
import chat.channel.BaseChannel as ChannelModel
import app.storage.ChannelCallback
import chats.ChatLogs
import chats.ChatLogsState
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.firebase.messaging.RemoteMessage
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.BitmapUtils.OnBitmapReady
import com.instabug.library.util.TimeUtils
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import app.callbacks.CommonUtils
import components.ConfigTags
import components.OrderedTask
import connection.ConnectionState2
import app.tasks2.AppComponents
import app.tasks2.AppComponents.RuntimeLog as Diagnostics
import country.CountryInfo
import functions.Action
import observers.ValueConsumer as Consumer
import functions.Transformer
import helpers.ConstantFunction
import io.reactivex.internal.functions.ObjectHelper
import imaging.BitmapReceiver
import imaging.BitmapRunnable
import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import jobs.Job
import keyframes.Keyframe
import listeners.ActivityResultListener
import listeners.PermissionResultListener
import tasks.SuccessListener
import locator.ServiceLocator
import logging.Logger as Logs
import com.clevertap.android.sdk.Logger
import app.channel.ModelMapper
import observers.ValueConsumer
import io.reactivex.internal.operators.observable.ObservableTake
import org.json.JSONException
import org.json.JSONObject
import surveyprefs.SurveyPreferences
import prefs.CountPreference
import push.PushHandler
import com.clevertap.android.sdk.pushnotification.PushConstants.PushType
import io.reactivex.ObservableSource
import reactive.Signal
import app.functional2.Function5
import common.callbacks.ResultCallback2
import net.ellazo.RequestCallback
import screenshot.ScreenshotCallback
import settings.LegacySurveyPreferences
import state.StateHolder as StateBuilder
import app.util.fn.Supplier
import app.surveyconfig.SurveySettings
import app.threads.ExecutorHandle as ThreadRunner
import values.SourceValue
import values.SourceValueWrapper
import work.FunctionalTask

class Dispatcher : Function5, RequestCallback, CacheKeyUpdater, SuccessListener, ActivityResultListener,
    PermissionResultListener, OnBitmapReady, Supplier, CountPreference, ChannelListener,
    ResponseCallback, ActivityResultCallback<Any?>, Action, ValueConsumer, FunctionalTask, Transformer,
    Job, KeyframeSource, ModelMapper {
    /**
     * Chooses the branch in onSuccess, onSuccess2, onResponse2 and run; it is fixed at
     * construction, so an instance keeps one role for its lifetime.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the collaborator for the instance's role, such as a latch, buffer, keyframe list, Uri,
     * Activity, channel or presenter; a method whose cast does not match the stored object throws
     * ClassCastException, and null passes only where the cast is to a nullable type.
     */
    @JvmField
    var dispatcher: Any? = null

    constructor(dispatcher: Any?, task: Int) {
        this.kind = task
        this.dispatcher = dispatcher
    }

    /**
     * Kinds 5, 6, 9 and 21 get a default collaborator: a ServiceLocator for handleFcmMessage, a
     * one-count latch released by onCanceled, onFailure or the default onSuccess branch, an 8-byte
     * buffer holding one Long for update, and an empty HashSet; any other kind leaves dispatcher
     * null until it is assigned.
     */
    constructor(task: Int) {
        this.kind = task
        when (task) {
            5 -> {
                dispatcher = ServiceLocator(25)
            }

            6 -> {
                dispatcher = CountDownLatch(1)
            }

            9 -> {
                dispatcher = ByteBuffer.allocate(8)
            }

            21 -> {
                dispatcher = HashSet<Any?>()
            }
        }
    }

    /**
     * Always uses kind 17. Example for the size below: a memory class of 256 MB gives 256 ×
     * 1048576 / 7 = 38347922 bytes; the product is computed in Long, so it cannot overflow Int
     * before the division.
     */
    constructor(context: Context) {
        this.kind = 17
        // Picasso's package-private Utils is initialized here, as the memory cache's constructor does.
        Class.forName("com.squareup.picasso.Utils")
        val activityManager = context.getSystemService("activity") as ActivityManager
        // A seventh of the app's memory class (large heap when requested), in bytes
        val maxSize = ((if ((context.applicationInfo.flags and 0x100000) != 0) activityManager.largeMemoryClass
        else activityManager.memoryClass) * 1048576L / 7L).toInt()
        dispatcher = SizedCache(maxSize, 1)
    }

    /**
     * Wraps whatever the wrapped Supplier returns in a new SourceValueWrapper on each call; that
     * value must be a SourceValue.
     */
    override fun get(): Any {
        return SourceValueWrapper((this.dispatcher as Supplier).get() as SourceValue)
    }

    /**
     * Requires a non-empty keyframe list, since the first entry is read without a size check; a
     * static first keyframe selects StaticPathAnimation over the whole list, otherwise a
     * PathAnimation is built from it.
     */
    override fun createAnimation(): KeyframeAnimation {
        val list = this.dispatcher as List<*>
        return if ((list[0] as Keyframe).isStatic()) {
            StaticPathAnimation(list, 1)
        } else {
            PathAnimation(list)
        }
    }

    /**
     * True only for exactly one keyframe that is static; the size check runs first, so an empty
     * list returns false instead of throwing.
     */
    override fun isStatic(): Boolean {
        val list = this.dispatcher as List<*>
        return list.size == 1 && (list[0] as Keyframe).isStatic()
    }

    override fun getKeyframes(): List<*> {
        return this.dispatcher as List<*>
    }

    /**
     * Cancellation releases the same latch as success and failure, so a thread waiting on it wakes
     * whatever the outcome; with a count of 1 the first of these calls releases waiters and later
     * ones have no effect.
     */
    override fun onCanceled() {
        (this.dispatcher as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (this.dispatcher as CountDownLatch).countDown()
    }

    /**
     * Returns a Boolean that is false only when the upsert returns -1.
     */
    override fun map2(task: ChannelCallback): Any {
        return (task as ChannelHandler).upsert(this.dispatcher as ChannelModel) != -1L
    }

    companion object {
        @JvmField
        var instance: Dispatcher? = null

        /**
         * Synchronized so concurrent first calls create just one instance; the kind-0 constructor
         * leaves dispatcher null, so the NetworkManager is assigned before the instance is
         * published. The instance field is public, and if it is cleared from outside, the next
         * call creates a new one.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): Dispatcher {
            if (instance == null) {
                val created = Dispatcher(0)
                created.dispatcher = NetworkManager()
                instance = created
            }
            return instance!!
        }
    }

    /**
     * Despite its name, this receives a request failure: kind 2 logs that the chat logs upload
     * failed, kind 19 logs the error and passes it to the wrapped RequestCallback's onSuccess2,
     * and every other kind treats it as a failed country lookup.
     */
    override fun onSuccess2(task: Any?) {
        when (this.kind) {
            2 -> {
                // Only checks the type; a non-null value of another type throws here before the
                // log line.
                task as ChatLogs?
                Logs.logDebug("IBG-BR", "Something went wrong while uploading chat logs")
                return
            }

            19 -> {
                val error = task as Throwable
                Logs.logError("IBG-Core", "migrateUUID request got error: " + error.message, error)
                val callback = dispatcher as RequestCallback
                callback.onSuccess2(error)
                return
            }

            else -> {
                val error = task as Throwable
                CommonUtils.logError("IBG-Surveys", StringBuilder("Can't resolve country info due to: "), error)
                return
            }
        }
    }

    private fun reportIoError(task: IOException?) {

    }

    private fun logIoError(exception: IOException) {

    }

    private fun ignoreIoError(exception: IOException) {

    }

    /**
     * Kind 4 logs whether writing the product config settings succeeded and appends the written
     * map on success; every other kind releases the latch, as onCanceled and onFailure do.
     */
    override fun onSuccess(task: Any?) {
        when (this.kind) {
            4 -> {
                val bool = task as Boolean
                val e =
                    this.dispatcher as com.instabug.featuresrequest.ui.custom.SharedViewBinding
                if (bool) {
                    val log = "Product Config settings: writing Success "
                    val config: Logger =
                        (e.b as CleverTapInstanceConfig).logger
                    val tag = ConfigTags.tagFor(e.b as CleverTapInstanceConfig)
                    config.verbose(tag, log + (e.e as Map<*, *>))
                } else {
                    val log = "Product Config settings: writing Failed"
                    val config: Logger =
                        (e.b as CleverTapInstanceConfig).logger
                    val tag = ConfigTags.tagFor(e.b as CleverTapInstanceConfig)
                    config.verbose(tag, log)
                }
            }

            else -> {
                (this.dispatcher as CountDownLatch).countDown()
                return
            }
        }
    }


    override fun onError2(exception: IOException) {
        when (this.kind) {
        }
    }

    /**
     * Runs when state building finishes: it decrements the presenter's pending action count,
     * refreshes the view if a view reference exists, then clears StateBuilder.current. A reference
     * whose view has been collected still triggers refreshView, with a null view.
     */
    override fun accept(t: Any?) {
        val presenter = this.dispatcher as AttachmentPresenter
        presenter.pendingActions--
        val viewReference: Reference<*>? = presenter.viewReference as WeakReference<*>?
        if (viewReference != null) {
            AttachmentPresenter.refreshView(
                presenter,
                viewReference.get() as BugReportView?
            )
        }
        Logs.logVerbose("IBG-BR", "State Building finished action")
        StateBuilder.current = null
    }

    /**
     * Deletes the local file named by the Uri's path and returns whether that worked; the argument
     * is ignored. A null Uri, a Uri without a path or a failed delete all give false, and the lock
     * on this instance keeps two calls on the same object from deleting at once.
     */
    override fun apply2(obj: Any?): Any? {
        val deleted: Boolean
        synchronized(this) {
            val t = this.dispatcher as Uri?
            deleted = t != null && t.path != null && File(t.path!!).delete()
        }
        return deleted
    }

    // Adds the bytes and the Long value to the digest of a cache key
    override fun update(digest: ByteArray, longT: Any?, messageDigest: MessageDigest) {
        val long = longT as Long
        messageDigest.update(digest)
        // The 8-byte buffer is shared across calls, so it is locked and rewound to position 0
        // before each putLong; without the rewind the second putLong would overflow the buffer.
        // Example: the value 1 is written big-endian as seven zero bytes followed by 0x01.
        val byteBuffer = this.dispatcher as ByteBuffer
        synchronized(byteBuffer) {
            (byteBuffer as Buffer).position(0)
            messageDigest.update(byteBuffer.putLong(long).array())
        }
    }

    /**
     * Produces a blank bitmap sized to the real display minus the side insets of any display
     * cutout; no pixels are drawn here. Without an Activity or its display metrics the size is 0 ×
     * 0, which Bitmap.createBitmap rejects with IllegalArgumentException, and that is reported
     * through onError.
     */
    override fun captureScreenshot(task: ScreenshotCallback) {
        var width = 0
        val context = this.dispatcher as Activity?
        val height: Int
        if (context == null || context.windowManager.defaultDisplay == null || context.resources == null
            || context.resources.displayMetrics == null
        ) {
            height = 0
        } else {
            val defaultDisplay: Display? = context.windowManager.defaultDisplay
            val point = Point()
            defaultDisplay?.getRealSize(point)
            val sdkInt = Build.VERSION.SDK_INT
            var safeInsets: Pair<Int, Int>? = null
            // On API 28 this block runs, but the inner check needs 29, so no insets are subtracted
            // there.
            if (sdkInt >= 28) {
                val cutoutMode = context.window.attributes.layoutInDisplayCutoutMode
                // Subtract the cutout's side insets unless the window draws into the cutout area
                if ((sdkInt < 30 || cutoutMode != 3 && cutoutMode != 1) && sdkInt >= 29) {
                    val cutout: DisplayCutout? = context.windowManager.defaultDisplay.cutout
                    if (cutout != null) {
                        safeInsets = Pair(cutout.safeInsetLeft, cutout.safeInsetRight)
                    }
                }
            }
            if (safeInsets != null) {
                width = safeInsets.first + safeInsets.second
            }
            // Example: a real width of 1080 with safe insets of 80 on the left and 0 on the right
            // gives 1000; with no cutout the full 1080 is kept.
            width = point.x - width
            height = point.y
        }
        // Memory an ARGB_8888 bitmap would need at four bytes per pixel. Example: 1080 × 2400 × 4
        // = 10,368,000 bytes; the product is computed in Long so large displays cannot overflow
        // Int.
        val numBytes: Long = width.toLong() * height * 4L
        try {
            val activityManager = context?.getSystemService("activity") as ActivityManager?
            val memoryInfo = ActivityManager.MemoryInfo()
            // If no ActivityManager is available, availMem stays at its default of 0, so the check
            // below selects RGB_565.
            activityManager?.getMemoryInfo(memoryInfo)
            // Fall back to RGB_565 when an ARGB_8888 bitmap would not fit into the available memory
            task.onCaptured(
                if (numBytes < memoryInfo.availMem) Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                else Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            )
        } catch (e: IllegalArgumentException) {
            Logs.logError("IBG-Core", "Something went wrong while capturing " + e.message, e)
            task.onError(e)
        } catch (e: OutOfMemoryError) {
            Logs.logError("IBG-Core", "Something went wrong while capturing " + e.message, e)
            task.onError(e)
        }
    }

    private fun flush() {}

    private fun release() {
    }

    /**
     * Hands the bitmap, which may be null, to the BitmapReceiver on the main thread instead of the
     * calling thread.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        ThreadRunner.executeOnMain(BitmapRunnable(0, this.dispatcher as BitmapReceiver, bitmap))
    }

    override fun onBitmapFailedToLoad() {
    }

    private fun reset() {

    }

    /**
     * Pushes the incoming buffers into the sink; if bytes are left in the list afterwards, the
     * sink did not take them all and the emitter is paused so no more data arrives for now.
     */
    override fun onDataAvailable(emitter: DataEmitter, bufferList: ByteBufferList) {
        val sink = dispatcher as BufferedDataSink
        sink.write(bufferList)
        if (bufferList.remaining > 0) emitter.pause()
    }


    /**
     * Delays each item until the source that the wrapped Transformer builds for it emits once or
     * completes. Only the first emission is taken and it is replaced by the item itself, and an
     * empty completion still emits the item. A null source fails with a NullPointerException
     * carrying the message shown.
     */
    override fun apply(task: Any?): Any {
        val previousDelayStage = (this.dispatcher as Transformer).apply(task)
        ObjectHelper.requireNonNull(previousDelayStage, "The itemDelay returned a null ObservableSource")
        val sampleManager = previousDelayStage as ObservableSource<Any>
        return ObservableTake(sampleManager, 1L).map(ConstantFunction(task, 0)).defaultIfEmpty(task)
    }


    override fun onStart() {
        when (this.kind) {
        }
    }

    /** A request's response is handled as the channel response below. */
    override fun onResponse(response: Any?) = onResponse2(response)

    /**
     * Receives successful responses: kind 2 marks the chat logs as SENT and triggers a sync, kind
     * 19 logs the migrateUUID response and forwards its body, and every other kind stores the
     * resolved country info.
     */
    override fun onResponse2(task: Any?) {
        when (this.kind) {
            2 -> {
                za@ run {}
                Logs.logDebug("IBG-BR", "chat logs uploaded successfully, changing its state")
                val sent = ChatLogsState.SENT
                (dispatcher as ChatLogs).state = sent
                ConnectionState2.sync()
            }

            19 -> {
                // A null response or a missing body is skipped silently, so the callback is not
                // called at all in that case.
                val response = task as RequestResponse?
                if (response != null && response.responseBody != null) {
                    val sb2 = StringBuilder()
                    sb2.append("migrateUUID request Succeeded, Response code: ")
                    val message = CommonUtils.appendResponseCodeAndLog(
                        response, sb2, "IBG-Core",
                        "Response body: "
                    )
                    Logs.logVerbose("IBG-Core", message.append(response.responseBody).toString())
                    // The body must be a String; a body of another type throws here after it has
                    // been logged.
                    val responseBody = response.responseBody as String
                    val callback = dispatcher as RequestCallback
                    callback.onResponse(responseBody)
                }
            }

            else -> {
                // The JSON is parsed into CountryInfo and given to the SurveysManager held by the
                // OwnerBoundStep, and the fetch time is recorded under the same key in both survey
                // preference stores.
                val json = task as JSONObject?
                val countryTask = this.dispatcher as app.misc.OwnerBoundStep
                if (json != null) {
                    val logMessage: String = "resolveCountryCode succeed"
                    Logs.logDebug("IBG-Surveys", logMessage)
                    val countryInfo = CountryInfo()
                    // A JSONException from parsing skips setting the country and both timestamps;
                    // it is only printed and logged.
                    try {
                        countryInfo.fromJson(json.toString())
                        val surveys = countryTask.b as com.instabug.survey.SurveysManager
                        surveys.setCountryInfo(countryInfo)
                        val currentTimeMillis = TimeUtils.currentTimeMillis()
                        SurveySettings.value
                        // Each store is written only when its instance and its editor exist;
                        // apply() writes asynchronously.
                        if (SurveyPreferences.getInstance() != null) {
                            val editor =
                                SurveyPreferences.getInstance()!!.editor as SharedPreferences.Editor?
                            if (editor != null) {
                                editor.putLong("survey_resolve_country_code_last_fetch", currentTimeMillis)
                                editor.apply()
                            }
                        }
                        // The time is read again here, so the legacy store may get a slightly
                        // later time than the first store.
                        val lastFetchMilliSeconds = TimeUtils.currentTimeMillis()
                        if (LegacySurveyPreferences.getInstance() != null) {
                            val other =
                                LegacySurveyPreferences.getInstance()!!.editor as SharedPreferences.Editor?
                            if (other != null) {
                                other.putLong(
                                    "survey_resolve_country_code_last_fetch",
                                    lastFetchMilliSeconds
                                )
                                other.apply()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val logMessage = "Can't resolve country info due to: "
                        Logs.logWarning("IBG-Surveys", logMessage + e.message)
                    }
                } else {
                    val logMessage = "resolveCountryCode succeed: but response is null"
                    Logs.logWarning("IBG-Surveys", logMessage)
                }
            }
        }
    }

    /**
     * Clears the channel's callback before closing it; the exception argument is not read, so
     * completion with or without an error is handled the same way.
     */
    override fun onCompleted(e: Exception?) {
        val channel = this.dispatcher as DataChannel
        channel.setCallback(null)
        channel.close()
    }

    /**
     * Kind 14 delivers Signal.INSTANCE to the wrapped consumer on the calling thread; every other
     * kind enqueues a BackgroundTask that wraps this instance with kind 13.
     */
    override fun run() {
        when (this.kind) {
            14 -> (dispatcher as Consumer).accept(Signal.INSTANCE)
            else -> ThreadRunner.enqueue(BackgroundTask(this, 13))
        }
    }

    /**
     * The result must be a Boolean; true opens the gallery of the wrapped ChatScreenActivity and
     * false does nothing.
     */
    override fun onActivityResult(activityResultCallback: Any?) {
        if (activityResultCallback as Boolean) {
            val str = ChatScreenActivity.INITIAL_STATE
            val chatScreenActivity = this.dispatcher as ChatScreenActivity
            chatScreenActivity.openGallery()
        }
    }

    /**
     * Wraps this instance and the callback in an OrderedTask and hands it to the executor instead
     * of running it on the calling thread.
     */
    fun runInBackground(task: ResultCallback2) {
        val orderedTask = OrderedTask(1, this, task, false)
        ThreadRunner.execute(orderedTask)
    }

    /**
     * Requires the ServiceLocator that kind 5 sets up. A message that cannot be turned into a
     * Bundle returns false without further handling; otherwise the push handler's result is
     * returned.
     */
    fun handleFcmMessage(context: Context, message: RemoteMessage): Boolean {
        // Bundle representation of the RemoteMessage
        val bundle: Bundle? = (this.dispatcher as ServiceLocator).toBundle(message)
        var processedByAmplify = false

        if (bundle != null) {
            val extras: BaseBundle = message.a_2
            // The original priority is preferred and the plain priority is the fallback; high maps
            // to 1, normal to 2, and anything else, including null, to 0, matching the values of
            // RemoteMessage.getPriority.
            var priority = extras.getString("google.original_priority")
            if (priority == null) {
                priority = extras.getString("google.priority")
            }
            var originalPriority = 0
            var label = "high"
            if ("high" == priority) {
                originalPriority = 1
            } else if ("normal" == priority) {
                originalPriority = 2
            }
            // Record the delivered priority when it differs from the original one
            if (originalPriority != message.priority) {
                // Label for the delivered priority: 0 becomes fcm_unknown, 1 keeps high, 2 becomes
                // normal, and any other value gets an empty label. Example: a message sent as high
                // (1) but delivered as normal (2) stores wzrk_pn_prt = normal; matching priorities
                // add no entry.
                val deliveredPriority = message.priority
                if (deliveredPriority != 0) {
                    if (deliveredPriority != 1) {
                        label = if (deliveredPriority != 2) "" else "normal"
                    }
                } else {
                    label = "fcm_unknown"
                }
                bundle.putString("wzrk_pn_prt", label)
            }
            processedByAmplify =
                PushHandler.instance.handlePayload(
                    context,
                    PushType.FCM.toString(),
                    bundle
                )
        }

        return processedByAmplify
    }

    /**
     * True only when the identifier is null or empty and the diagnostics log accepts level 3;
     * checkInitialized runs on the diagnostics before that level is checked, and a non-empty
     * identifier returns false at once.
     */
    fun isCampaignValid(): Boolean {
        val components = this.dispatcher as AppComponents
        if (TextUtils.isEmpty(components.identifier)) {
            val diagnostics: Diagnostics = components.diagnostics
            AppComponents.checkInitialized(diagnostics)
            if (diagnostics.isLoggable(3)) {
                return true
            }
        }
        return false
    }

}
