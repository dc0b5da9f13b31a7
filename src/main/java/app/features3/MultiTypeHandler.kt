/*
 * Bundles many unrelated callback, adapter and helper roles into one class, chosen by an integer
 * type code and a target object set at construction. Most methods cast target to the one type they
 * need, so a handler works only in the role it was built for. The roles include reading a
 * ByteBuffer, a bounded object pool, an HTTP client with a disk cache sized from the volume, image
 * loading and transcoding hooks, and screenshot callbacks. Others cover request-queue failure
 * handling, cached session cleanup, chat-screen recharge, timer and tarot actions, and profile
 * list refresh after an activity result. State crosses calls only through target, type and the
 * static fields of SharedState.
 */
package app.features3

import actions.Invokable
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.StatFs
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import apmlogging.AppLogger
import appcore.AppInstance
import appservices.ServiceHolder
import bytereading.ByteReader
import cachedentries.CachedEntry
import handlers.Dispatcher
import chat.ChatItem
import chatcontrol.ChatController
import app.listeners2.ClickHandler
import com.bumptech.glide.load.data.DataFetcher
import bytereading.EndOfFileException
import com.google.android.material.button.MaterialButton
import com.instabug.library.networkv2.NetworkManager
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.main.model.RechargePackDetails
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import com.telvavia.phone.advice.tarotSelection.ChatScreenTarotClickListener
import com.telvavia.phone.advice.tarotSelection.FullTarotImageDialog
import com.telvavia.phone.advice.tarotSelection.TarotCardActivity
import com.telvavia.phone.advice.utils.AdviceUtils as SharedState
import app.functional2.Consumer
import core.ContextHolder
import core.ContextProvider
import core.CoreState
import app.support3.DatabaseManager
import delayed.DelayedAction
import eventmodels.EventRecord
import app.logs.UserEventsStore as AstroTabBinding
import eventtasks.LogEventTask
import app.logs.UserEventsStore as EventLogger
import executors.TaskRunnable
import featurerequests.FeatureRequest
import instabug.report.InstabugReportUtils
import okhttp3.Cache as DiskCache
import http.HttpClient
import http.HttpClientBuilder
import imageoptions.DecodeOptions
import imageresources.ImageResource
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import javax.net.ssl.SSLException
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS
import app.blog.CalrolixListFragment
import lifecycle.BackgroundWatcher
import lifecycle.StateListener
import loading.DataLoader
import loading.LoaderFactory
import loading.LoaderRegistry
import loading.UriDataLoader
import loading.UriFetcherFactory
import app.session6.SessionStore
import mappers.NameMapper
import net.ellazo.RequestBuilder
import network.RequestCallbacks
import net.ellazo.Header2 as RequestParameter
import org.json.JSONObject
import state.StringPair
import pool.PooledItem
import prefs.PreferenceUtils
import app.preferences.AppPreferences
import providers.InstanceProvider
import reactive.ApplyFunction
import reactive.PairFunction
import replay.CachedSessionsTask
import monitoring.DataStore
import replaycache.SessionStorage
import logging.SrLogger as InstabugLog
import requestqueue.QueuedRequest
import io.reactivex.internal.functions.ObjectHelper
import rxsources.IterableSource
import app.capture2.BitmapCallback
import screenshot.ScreenshotCapture
import screenshotstorage.BitmapSaveCallback
import screenshotstorage.InitialScreenshotCallback
import servicelocator.ServiceLocator
import sessionproviders.SessionProvider
import app.holder.SdkSettings
import sockets.AttachmentHandler
import tasks.StoreTask
import app.threads.ExecutorHandle
import tls.ConnectListener
import tls.HandshakeListener
import transcoding.LazyDrawableResource
import transcoding.ResourceTranscoder
import transform.FunctionTransformer
import user.UserManager
import app.analytics2.UuidCallback
import valuekinds.ValueKind
import valuekinds.ValueKinds

// Several members behave according to [type]; [target] holds the object they work on.
class MultiTypeHandler(@JvmField val type: Int, flag: Boolean) : TaskRunnable, RequestCallbacks, Consumer, LoaderFactory,
    UriFetcherFactory, InstanceProvider, ResourceTranscoder, HandshakeListener, BitmapSaveCallback, ByteReader,
    ChatScreenTarotClickListener, NameMapper, ApplyFunction, DFS.Neighbors<ClassDescriptor>,
    FunctionTransformer, ActivityResultCallback<ActivityResult>, BitmapCallback, Invokable {

    /**
     * Calling a method made for another role fails with ClassCastException, because the cast of
     * target does not match.
     */
    @JvmField
    var target: Any? = null

    // Type 6 keeps a pool of reusable items, every other type a map.
    constructor(type: Int) : this(type, false) {
        // This runs after the primary constructor, so target is filled before any method can read
        // it.
        target = when (type) {
            // Only this deque is used by obtainFromPool and releaseToPool; their casts fail on the
            // map built for other types.
            6 -> ArrayDeque<PooledItem>()
            else -> HashMap<Any, Any>()
        }
    }
    constructor(target: Any?, type: Int) : this(type, false) {
        this.target = target
    }
    constructor(context: Context) : this(21, false) {
        // The cache directory is created on first use, and mkdirs leaves an existing directory
        // alone.
        val picassoCache = File(context.applicationContext.cacheDir, "picasso-cache")
        if (!picassoCache.exists()) picassoCache.mkdirs()
        // Disk cache takes 2% of the volume, kept between 5 MB and 50 MB
        var size = 5242880L
        // If StatFs rejects the path, size stays at the 5 MB default set above.
        try {
            val statFs = StatFs(picassoCache.absolutePath)
            // Dividing total bytes by 50 gives 2%: a 64 GB volume yields about 1.28 GB, which the
            // clamp below cuts to 50 MB.
            size = statFs.blockCountLong * statFs.blockSizeLong / 50L
        } catch (e: IllegalArgumentException) {
        }
        // The clamp keeps the size between 5 MB and 50 MB: a 100 MB volume gives 2 MB, which is
        // raised to 5 MB.
        val maxSize = Math.max(Math.min(size, 52428800L), 5242880L)
        val builder = HttpClientBuilder()
        builder.cache = DiskCache(picassoCache, maxSize)
        // The client is built only after the cache is set on the builder, so every client made
        // here shares this disk cache.
        target = HttpClient(builder)
    }
    /**
     * Type 4 handlers use this store in invoke, where its executor runs the session cleanup.
     */
    constructor(target: DataStore) : this(4, false) {
        this.target = target
    }
    constructor(byteBuffer: ByteBuffer) : this(10, false) {
        target = byteBuffer
        // Setting big-endian order affects only multi-byte reads taken straight from the buffer;
        // readUInt16 builds its value from single bytes.
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
    }
    constructor(fVar: AppInstance) : this(28, false) {
        // Validation runs first, so an invalid instance throws before any listener is registered.
        fVar.ensureValid()
        target = ServiceHolder(fVar)
        // The watcher is initialized with the application context before the listener is added,
        // because addListener goes through its instance.
        BackgroundWatcher.initialize(fVar.context.applicationContext as Application)
        BackgroundWatcher.instance.addListener(StateListener(this, 1))
    }

    companion object {
        @JvmField
        var instance: MultiTypeHandler? = null

        @JvmStatic
        fun wrap(value: Any?): MultiTypeHandler {
            // Type 12 stores the value as-is; no method here checks for that code.
            val handler = MultiTypeHandler(12, false)
            handler.target = value
            return handler
        }

        @JvmStatic
        fun fromChar(type: String?): MultiTypeHandler {
            // A null, empty or multi-character descriptor leaves the kind as UNINITIALIZED.
            var kind = ValueKind.UNINITIALIZED
            if (!TextUtils.isEmpty(type) && type!!.length <= 1) {
                kind = ValueKinds.fromDescriptor(type[0])
            }
            // This two-argument constructor stores the kind as target and uses type 3.
            return MultiTypeHandler(kind, 3)
        }
    }

    // Looks up the cached entry of every key while a session is active.
    fun checkCachedEntries() {
        val map = target as HashMap<Any?, Any?>
        for (entry in map.entries) {
            val key = (entry.key as Number).toInt()
            val feature = (ServiceLocator.getSessionProvider() as SessionProvider).getCurrentSession()
            if (feature != null && feature.id != null) {
                map[key] as CachedEntry?
            }
        }
    }
    /**
     * Polls under the deque's lock and creates a new item when the pool is empty, so it never
     * returns null.
     */
    fun obtainFromPool(): PooledItem {
        synchronized(target as ArrayDeque<PooledItem>) {
            return (target as ArrayDeque<PooledItem>).poll() ?: PooledItem()
        }
    }
    /**
     * Holds the same lock as obtainFromPool; once 10 items are pooled, further items are not kept.
     */
    fun releaseToPool(file: PooledItem?) {
        synchronized(target as ArrayDeque<PooledItem>) {
            if ((target as ArrayDeque<PooledItem>).size < 10) {
                (target as ArrayDeque<PooledItem>).offer(file)
            }
        }
    }
    /**
     * The target must be an ArrayMap of settings; a missing key gives true.
     */
    fun getBooleanOrTrue(key: String): Any {
        val map = target as ArrayMap<String, Any>

        val defaultValue = true
        val existingValue = map[key]

        // The stored value is returned only if its class accepts a boxed true, which means only a
        // Boolean; any other type gives true.
        return if (existingValue != null && existingValue.javaClass.isInstance(defaultValue)) {
            existingValue
        } else {
            defaultValue
        }
    }

    /**
     * Feeds a depth-first walk over class supertypes; node must be non-null or the !! throws.
     */
    override fun getNeighbors(node: ClassDescriptor?): Iterable<ClassDescriptor?> {
        var this1 = this.target as JvmBuiltInsCustomizer
        var current = node
        val expressions = current!!.typeConstructor.supertypes
        val parents = ArrayList<ClassDescriptor>()
        for (type in expressions) {
            // Get the classifier descriptor of the current type.
            val parentClassifier = type.constructor.declarationDescriptor?.original

            // Check if the parent class descriptor exists, and map it if it does.
            val parent = if (parentClassifier is ClassDescriptor) {
                // The customizer's own Java-analogue lookup (private getJavaAnalogue).
                JvmBuiltInsCustomizer::class.java.getDeclaredMethod("getJavaAnalogue", ClassDescriptor::class.java)
                    .apply { isAccessible = true }.invoke(this1, parentClassifier) as ClassDescriptor? ?: parentClassifier
            } else {
                // Classifiers that are not classes, such as type parameters, add nothing to the
                // result.
                null
            }

            // If the parent class descriptor exists, add it to the list of parents.
            if (parent != null) {
                // A class with no Java analogue is added as itself, because the elvis falls back
                // to parentClassifier.
                parents.add(parent)
            }
        }
        return parents
    }

    /**
     * Renames the controller's session from pair.first to pair.second and copies the new id into
     * every chat item; any other old id changes nothing.
     */
    override fun accept(o1: Any?) {
        val pair = o1 as StringPair
        val controller = target as ChatController
        if (controller.session.id.equals(pair.first)) {
            val session = controller.session
            session.id = pair.second
            for (i1 in 0 until session.items.size) {
                (session.items[i1] as ChatItem).sessionId = session.id
            }
        }
    }

    /**
     * Reads one byte and masks it to 0..255; a buffer with nothing left throws EndOfFileException.
     */
    @Throws(EndOfFileException::class)
    override fun readUnsignedShort(): Short {
        val byteBuffer = target as ByteBuffer?
        if (byteBuffer!!.remaining() < 1) {
            throw EndOfFileException()
        }
        return (0xFF and byteBuffer.get().toInt()).toShort()
    }

    /**
     * Copies up to byteCount bytes into the start of the array: with 3 bytes left and byteCount
     * 10, it copies 3 and returns 3.
     */
    override fun read(byteCount: Int, byteBuffer: ByteArray): Int {
        val byteBuffer1 = target as ByteBuffer?
        val bytesToRead = Math.min(byteCount, byteBuffer1!!.remaining())
        // Returns -1 both when the buffer is exhausted and when byteCount is 0.
        if (bytesToRead == 0) {
            return -1
        }
        byteBuffer1[byteBuffer, 0, bytesToRead]
        return bytesToRead
    }

    /**
     * Moves the position forward by no more than what remains: skipping 100 with 40 left moves 40
     * and returns 40.
     */
    override fun skip(byteCount: Long): Long {
        val byteBuffer1 = target as ByteBuffer?
        val bytesToSkip = Math.min(byteBuffer1!!.remaining().toLong(), byteCount).toInt()
        (byteBuffer1 as Buffer).position(byteBuffer1.position() + bytesToSkip)
        return bytesToSkip.toLong()
    }

    /**
     * Type 17 unpacks a two-element array into PairFunction.combine; any other type maps through
     * the target function and wraps the Iterable it returns.
     */
    override fun apply(t: Any?): Any? {
        if (type == 17) {
            val a = t as Array<*>
            if (a.size != 2) {
                // Any array length but 2 throws here, before the target is used.
                throw IllegalArgumentException("Array of size 2 expected but got " + a.size)
            }
            val v1 = a[0]
            val v2 = a[1]
            return (target as PairFunction).combine(v1, v2)
        }
        val functionResult = (target as ApplyFunction).apply(t)
        // A null mapper result throws NullPointerException with this message, before the cast to
        // Iterable.
        ObjectHelper.requireNonNull(functionResult, "The mapper returned a null Iterable")
        return IterableSource(functionResult as Iterable<*>, 1)
    }

    /**
     * Logs the failure and passes it to the capture's callback.
     */
    override fun onCaptureFailed(throwable: Throwable) {
        SessionStore.logError("IBG-Core", "initial screenshot capturing got error: " + throwable.message, throwable)
        val initialScreenshotBitmapTarget = (target as ScreenshotCapture).callback as BitmapSaveCallback?
        if (initialScreenshotBitmapTarget != null) {
            initialScreenshotBitmapTarget.onCaptureFailed(throwable)
            // The capturing flag is cleared only when a callback exists; with no callback it stays
            // set.
            SdkSettings.getInstance().screenshotCapturing = false
        }
    }

    @Throws(EndOfFileException::class)
    override fun readUInt16(): Int {
        // Combines two bytes big-endian: 0x12 then 0x34 gives 0x1234, which is 4660.
        return ((readUnsignedShort().toInt() shl 8).toInt() or readUnsignedShort().toInt())
    }

    override fun onCompleted() {
    }

    /**
     * The listener always receives an error: a non-null exception is passed on, and null becomes
     * an SSLException reporting the socket closed during handshake.
     */
    override fun onHandshakeCompleted(exc: Exception?) {
        val b = this.target as AttachmentHandler
        if (exc != null) {
            (b.listener as ConnectListener).onConnected(exc, null)
        } else {
            val e = SSLException("socket closed during handshake")
            (b.listener as ConnectListener).onConnected(e, null)
        }
    }

    /**
     * On a successful save, logs it and hands the image URI to the target callback.
     */
    override fun onBitmapSaved(currentImageUri: Uri?) {
        SessionStore.logDebug("IBG-Core", "[InitialScreenshotHelper#saveBitmap] Saving bitmap succeeded.")
        (target as InitialScreenshotCallback).onScreenshotSaved(currentImageUri)
    }

    /**
     * Trims the name and keeps it if it is 150 characters or fewer; a null name returns null.
     */
    override fun map(trimmedName: Any?): Any? {
        var filteredName: String? = null
        val string = trimmedName as String?
        if (string != null) {
            val trimmed = string.trim()
            // Below, a trimmed name of 200 characters is cut to its first 150.
            if (trimmed.length <= 150) {
                filteredName = trimmed
            }
            if (filteredName == null) {
                filteredName = trimmed.substring(0, 150)
                val b: AppLogger = target as AppLogger
                val message = "Flow %R was truncated as it was too long. Please limit trace names to 150 characters. please refer to the docs (https://docs.instabug.com/docs/android-app-flows)"
                    .replace("%R", trimmed)
                // The warning naming the full original flow name is logged only when the logger
                // accepts level 2.
                if (b.isLoggable(2)) {
                    Log.w("IBG-APM", message)
                }
            }
        }
        return filteredName
    }

    /**
     * Reads the chat timer text as hours:minutes:seconds: "01:02:03" gives 3600 + 120 + 3 = 3723.
     */
    override fun getRemainingTimeInSeconds(): Int {
        try {
            val remaining = (target as ChatScreenActivity).binding.chatTimeText.text.toString().trim()
            if (!TextUtils.isEmpty(remaining)) {
                val parts = remaining.split(":")
                val parseInt = parts[0].toInt()
                // Text with fewer than three parts or non-numeric parts throws and is caught, so
                // the method returns 30.
                return parts[1].toInt() * 60 + parseInt * 3600 + parts[2].toInt()
            }
        } catch (e: Exception) {
        }
        return 30
    }

    override fun buildFetcher(uri: Uri?): DataFetcher<*> {
        // The target must be a ContentResolver; it opens the given URI for the fetcher.
        return com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(target as ContentResolver, uri)
    }

    override fun onIoException(ioException: IOException?) {
    }

    /**
     * Lists all cached sessions with no filter and logs their ids.
     */
    override fun invoke() {
        InstabugLog.verbose("[Monitoring] Garbage collector running...", "IBG-SR")
        val sessions = SessionStorage.listSessions(null, null)
        val sessionIds = sessions.map { it.sessionId }
        InstabugLog.debug("[Monitoring] Found sessions $sessionIds in cache", "IBG-SR")
        val cleanup = CachedSessionsTask(sessionIds)
        val dataStore = target as DataStore
        // The cleanup runs on the data store's executor, so invoke returns before any session is
        // removed.
        val task = StoreTask(10, cleanup, dataStore)
        dataStore.executor.execute(task)
    }

    override fun transcode(resource: ImageResource?, options: DecodeOptions?): ImageResource? {
        // A null resource gives null; otherwise the result is wrapped with the target Resources in
        // a lazy drawable resource.
        return if (resource == null) null else LazyDrawableResource(target as Resources, resource)
    }

    /**
     * Forwards the captured bitmap to the capture's callback, and does nothing if no callback is
     * set.
     */
    override fun onBitmapCaptured(bitmapp: Bitmap?) {
        val initialScreenshotBitmapTarget = (target as ScreenshotCapture).callback as BitmapSaveCallback?
        initialScreenshotBitmapTarget?.onBitmapCaptured(bitmapp)
    }

    // A bitmap handed over by the screenshot requester goes on as a captured one.
    override fun onBitmap(bitmap: Bitmap?) = onBitmapCaptured(bitmap)

    /**
     * The error must be a Throwable; only errors that carry a message are logged.
     */
    override fun onFailed(error: Any?) {
        val throwable: Throwable = error as Throwable
        if (throwable.message != null) {
            SessionStore.logError("IBG-FR", throwable.message, throwable)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK, so cancelled results change nothing; the result must carry
        // data with a "type" extra.
        if (result.resultCode == -1) {
            val stringExtra = result.data!!.getStringExtra("type")
            val b = target as CalrolixListFragment
            val token = PreferenceUtils.getUserToken(b.activity)
            var i1 = 0
            if (token == null) {
                // Logged-out path: works from SharedState.updateBodyOne, and does nothing when it
                // is null.
                if (SharedState.updateBodyOne != null) {
                    (b.binding.sixth as RelativeLayout).visibility = View.VISIBLE
                    (b.binding.fourth as RecyclerView).visibility = View.VISIBLE
                    (b.binding.second as LinearLayout).visibility = View.GONE
                    if (stringExtra!!.equals("add", ignoreCase = true)) {
                        // For "add", the updated profile is inserted at the top of the suggested
                        // list.
                        b.suggestedProfiles.add(0, SharedState.updateBodyOne)
                        b.suggestedAdapter.notifyDataSetChanged()
                    } else if (!b.suggestedProfiles.isEmpty()) {
                        // Otherwise the entry with the same mainlistpos is replaced; with no match
                        // i1 ends at the list size.
                        for (body in b.suggestedProfiles) {
                            if (SharedState.updateBodyOne.mainlistpos == body.mainlistpos) {
                                b.suggestedProfiles[i1] = SharedState.updateBodyOne
                                break
                            }
                            i1++
                        }
                        b.suggestedAdapter.selectedPosition = -1
                        // A match refreshes only that row; a miss, where i1 equals the list size,
                        // refreshes the whole list.
                        if (i1 >= 0 && i1 < b.suggestedProfiles.size) {
                            b.suggestedAdapter.notifyItemChanged(i1)
                        } else {
                            b.suggestedAdapter.notifyDataSetChanged()
                        }
                    }
                    // The host activity is told the action and the profile after the list is
                    // updated.
                    val listener = b.secondaryHost
                    val body = SharedState.updateBodyOne
                    (listener as KundaliSectionMainActivity).onProfileUpdateTab3(stringExtra, body)
                }
            } else {
                // Logged-in path: the update needs the network and uses SharedState.calrolixThree.
                b.userId = AppPreferences.getUserLoginId(b.activity)
                if (b.networkChecker.isNetworkAvailable()) {
                    (b.binding.third as RelativeLayout).visibility = View.GONE
                    if (!stringExtra!!.equals("add", ignoreCase = true)) {
                        // If no profile matches, i1 ends equal to the list size and is still
                        // passed to refreshCalrolixItem.
                        for (data in b.profiles) {
                            // A profile matches by userProfileId; on a match it also becomes the
                            // selected profile.
                            if (data.userProfileId == SharedState.calrolixThree.userProfileId) {
                                b.profiles[i1] = SharedState.calrolixThree
                                SharedState.calrolixSeven = SharedState.calrolixThree
                                b.profileSelected = true
                                break
                            }
                            i1++
                        }
                        b.refreshCalrolixItem(i1)
                    } else {
                        // An added profile becomes the selected profile and goes to the top of the
                        // list.
                        SharedState.calrolixSeven = SharedState.calrolixThree
                        b.profiles.add(0, SharedState.calrolixThree)
                        b.refreshCalrolixList()
                    }
                    // The host is told after the list is refreshed, in both the add and update
                    // cases.
                    val listener = b.kundaliHost
                    val data = SharedState.calrolixThree
                    (listener as KundaliSectionMainActivity).onCalrolixProfileChangeTab3(data, stringExtra)
                } else {
                    (b.binding.third as RelativeLayout).visibility = View.VISIBLE
                    (b.binding.seventh as TextView).visibility = View.GONE
                    // When offline, the list is left alone and only the offline views and a toast
                    // are shown.
                    Toast.makeText(b.activity, 2132018789, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Logs and forwards the failure; a null throwable throws at the !! before the callback is
     * reached.
     */
    override fun onError(throwable: Throwable?) {
        SessionStore.logError("IBG-Core", "initial screenshot capturing got error: " + throwable?.message, throwable)
        (target as InitialScreenshotCallback).onScreenshotFailed(throwable!!)
    }

    /**
     * A null newUuid sends nothing and leaves the callback uncalled.
     */
    fun migrateUuid(oldUuid: String?, newUuid: String?, callback: UuidCallback?) {
        if (newUuid != null) {
            val builder = RequestBuilder()
            // The request is sent without authentication, as a PUT carrying the old and new ids
            // plus the current user's name and email.
            builder.shouldAuthenticate = false
            builder.path = "/migrate_uuid"
            builder.method = "PUT"
            builder.addParam(RequestParameter("old_uuid", oldUuid))
            builder.addParam(RequestParameter("new_uuid", newUuid))
            builder.addParam(RequestParameter("name", UserManager.getUserName()))
            builder.addParam(RequestParameter("email", UserManager.getUserEmail()))
            val request = builder.build()
            // The Dispatcher with code 19 receives the response and holds the caller's callback.
            val callbacks = Dispatcher(callback, 19)
            (target as NetworkManager).doRequest("CORE", 1, request, callbacks)
        }
    }

    /**
     * Does nothing unless the payment services are initialised.
     */
    override fun proceedToRecharge(details: RechargePackDetails) {
        val b = target as ChatScreenActivity
        if (b.hyperServices!!.isInitialised()) {
            // Cashback counts only when an amount is present and above zero.
            val hasCashback = details.cashbackAmount != null && details.cashbackAmount > 0.0
            val order = CreateUserRechargeOrder(details.userRechargePackId, null, null, hasCashback)
            order.setRotg(true)
            order.setCallSessionId(b.callSessionId)
            b.ePassViewModel!!.getExpressPayInitTran(JusPayTranMainRequest(order))
            // An analytics event is logged only when analytics is available, keyed by pack id and
            // channel URL.
            if (b.firebaseAnalytics != null) {
                val bundle = Bundle()
                bundle.putString("item_name", details.userRechargePackId.toString())
                bundle.putString("item_id", b.channelUrl)
                b.firebaseAnalytics!!.a(bundle, "Recharge_Attempted")
            }
        }
    }

    /**
     * On success, deletes the stored feature request whose _id equals the request id written as a
     * string.
     */
    override fun onSucceeded(response: Any?) {
        val obj = response as JSONObject

        val con = target as FeatureRequest

        val sb2 = StringBuilder()
        val i = con.id
        sb2.append(i)
        sb2.append("")
        val sb3 = sb2.toString()
        // Database work holds a lock on a class object, so two deletes from this path never run at
        // once.
        synchronized(InstabugReportUtils::class.java) {
            val database = DatabaseManager.getInstance().openDatabase()
            database.beginTransaction()
            try {
                try {
                    database.delete(arrayOf(sb3), "feature_requests_table", "_id=? ")
                    // The transaction is marked successful only if the delete returns; any caught
                    // error is reported as non-fatal and the row stays.
                    database.setTransactionSuccessful()
                } catch (error: OutOfMemoryError) {
                    InstabugReportUtils.reportNonFatal(0, "Error while deleting feature-request: " + error.message, error)
                } catch (e: Exception) {
                    InstabugReportUtils.reportNonFatal(0, "Error while deleting feature-request: " + e.message, e)
                }
            } finally {
                // Ending the transaction and closing the database happen in finally, so both run
                // even when the delete fails.
                database.endTransaction()
                database.close()
            }
        }
    }

    /**
     * Only String results are handled; anything else leaves the screen unchanged.
     */
    override fun rechargeSuccess(s: Any?) {
        if (s is String) {
            val b = target as ChatScreenActivity
            (b.binding.rechargeLayout as ConstraintLayout).setVisibility(View.GONE)
            // The recharge layout is hidden in every case, but the success panel appears only for
            // non-empty text.
            if (!TextUtils.isEmpty(s.toString())) {
                b.binding.rechargeSuccessText.setText(
                    HtmlCompat.fromHtml(
                        s.toString(),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                )
                (b.binding.rechargeSuccessLayout as ConstraintLayout).setVisibility(View.VISIBLE)
                (b.binding.closeRechargeSuccess as ImageView).setOnClickListener(ClickHandler(this, 18))
                (b.binding.closeRechargeSuccess as ImageView).postDelayed(DelayedAction(this, 3), 10000L)
            }
        }
    }

    /**
     * Type 13 logs a single user event by name; every other type records the target's event array.
     */
    override fun run() {
        when (type) {
            13 -> {
                val logger = EventLogger.getInstance()
                val event = target as String
                val values = arrayOfNulls<com.telvavia.phone.advice.utils.MiscHelpers>(0)
                // The logger's lock is held only while the task is submitted; logging happens
                // later on the user-actions executor.
                synchronized(logger) {
                    ExecutorHandle.getExecutor("user-actions-executor")
                        .execute(LogEventTask(11, logger, event, values, false))
                }
                SessionStore.logDebug("IBG-Core", "logUserEvent: " + (target as String))
            }
            else ->
                if (CoreState.isEnabled()) {
                    // Records are dropped while the core is disabled.
                    AstroTabBinding.getInstance().record(target as Array<EventRecord>)
                }
        }
    }

    /**
     * The button reads recharge or start consultation depending on the flag, and the message is
     * replaced only when non-empty.
     */
    override fun showRechargeForRecharge(
        showRecharge: Boolean,
        errormessage: String?,
        onCLickListener: View.OnClickListener
    ) {
        val b = target as ChatScreenActivity
        try {
            if (showRecharge) {
                (b.binding.rechargeButton as MaterialButton).text = b.getString(R.string.recharge_now)
            } else {
                (b.binding.rechargeButton as MaterialButton).text = b.getString(R.string.start_consultation)
            }
            if (!TextUtils.isEmpty(errormessage)) {
                b.binding.rechargeMessageText.text = HtmlCompat.fromHtml(
                    errormessage!!,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
            (b.binding.rechargeButton as MaterialButton).setOnClickListener(onCLickListener)
            (b.binding.rechargeLayout as ConstraintLayout).visibility = View.VISIBLE
        } catch (error: Exception) {

        }
    }

    /**
     * The registry is not used; the loader wraps this handler, which supplies fetchers through
     * buildFetcher.
     */
    override fun build(registry: LoaderRegistry?): DataLoader {
        return UriDataLoader(this)
    }

    /**
     * Asks the view model to extend the chat; the activity's callSessionId must be non-null.
     */
    override fun continueExtension() {
        val b = target as ChatScreenActivity
        b.extensionViewModel!!.extendTryAndBuyChat(b.callSessionId!!)
    }

    /**
     * Any dialog already showing is dismissed before a new one is made, so only one full-size
     * tarot image is open at a time.
     */
    override fun tapToView(pathTarot: String?) {
        val b = target as ChatScreenActivity
        if (b.tarotImageDialog != null) {
            if (b.tarotImageDialog!!.isShowing) {
                b.tarotImageDialog!!.dismiss()
            }
        }
        b.tarotImageDialog = null
        b.tarotImageDialog = FullTarotImageDialog(b, pathTarot)
        b.tarotImageDialog!!.show()
        com.instabug.bug.SharedHelpers.logEvent(b.firebaseAnalytics, "chat_tarot_card_image_click")
    }

    /**
     * Only when this request heads the pending queue is it removed, the attempt count reset and
     * the next request taken, all under the queue lock.
     */
    override fun onRequestFailed(e: Exception?) {
        val b = target as QueuedRequest
        val next = synchronized(b.queue.pending) {
            if (b.queue.pending.peek() === b) {
                b.queue.pending.remove()
                val requestQueue = b.queue
                requestQueue.attempts = 0
                requestQueue.pending.peek() as QueuedRequest?
            } else {
                null
            }
        }
        // The failure is reported outside the lock, and the next request starts only after that.
        b.callback.onFailure(e)
        next?.start()
    }

    /**
     * The target must implement both InstanceProvider and ContextProvider; its context is wrapped
     * in a new ContextHolder on each call.
     */
    override fun provide(): Any {
        val context = (target as InstanceProvider as ContextProvider).getContext()
        return ContextHolder(context)
    }

    /**
     * A selectPosition already in selectedCardIds only shows a toast; otherwise the card picker
     * opens.
     */
    override fun itemClickTarot(position: Int, cardNumber: Int, cardToBeSelect: String?, selectPosition: Int) {
        val b = target as ChatScreenActivity

        if (b.selectedCardIds.contains(selectPosition)) {
            Toast.makeText(
                b, "You have already selected the cards for this.", Toast.LENGTH_SHORT
            ).show()
        } else {
            val intent = Intent(
                b,
                TarotCardActivity::class.java
            )
            // The extras are mapped in a way that is easy to misread: cardNumber carries the
            // activity's layoutNumber, cardToBeSelect the cardNumber argument and fromCard the
            // position.
            intent.putExtra("from", "ChatScreen")
            intent.putExtra("cardNumber", b.layoutNumber)
            intent.putExtra("cardToBeSelect", cardNumber)
            intent.putExtra("fromCard", position)
            // The picker is started through the activity's launcher, so its result returns to that
            // launcher's callback.
            b.startActivityLauncher.launch(intent)

            com.instabug.bug.SharedHelpers.logEvent(b.firebaseAnalytics, "tarot_card_show_click")
        }
    }
}
