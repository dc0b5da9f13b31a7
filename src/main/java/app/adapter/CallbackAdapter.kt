/*
 * One class stands in for many listener, reader and provider interfaces. The constructor stores a
 * `target` object and an integer `kind`. Each override casts `target` to the one type it needs,
 * and a few branch on `kind`, so an instance works only for the methods that match what it was
 * built with. The InputStream methods read bytes, the ByteBuffer methods hash or measure a slice,
 * and the HashMap methods keep Facebook app-event sessions. Other overrides resume coroutines from
 * Play Services tasks, route FCM tokens, drive the splash screen's settings callbacks and build a
 * user-agent string.
 */
package app.adapter

import A3.m_2
import F2.X_2
import F2.q0_2
import com.clevertap.android.sdk.pushnotification.PushConstants.PushType as h
import com.clevertap.android.sdk.pushnotification.PushConstants as i_2
import com.clevertap.android.sdk.pushnotification.CTPushProviderListener as n_2
import M7.r_2
import O.t_2
import O.u_2
import O6.e_2
import Q2.d0_2
import Q2.r0_2
import Qb.s_2
import bytereading.ByteReader as k
import R2.g_2
import Sc.d_2
import com.koushikdutta.async.ByteBufferList
import com.koushikdutta.async.callback.DataCallback
import com.koushikdutta.async.DataEmitter
import kotlinx.coroutines.CancellableContinuation as j_2
import appevents.PersistedEvents
import appevents.SessionEventsState
import com.facebook.FacebookSdk
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.TransportFactory
import com.google.firebase.inject.Provider
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import io.reactivex.functions.Consumer as o_2
import e2.I_2
import g2.F_2
import g2.v_2
import net.ellazo.IoFailureListener
import adapter.ManualLocationRunnable as UserAgentPublisher
import platforminfo.CallbackRegistry
import v4.G_2

import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import bytereading.EndOfFileException
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.instabug.library.networkv2.NetworkManager
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.appsettings.AppSettingsInterface
import com.telvavia.phone.advice.apicall.appsettings.appsettingbean.AppSettingMainResponse
import com.telvavia.phone.advice.javaclass.newSplashScreen
import app.preferences.AppPreferences
import app.session6.SessionStore
import app.tasks3.TaskRunnable
import appsettings.AppSettingsCallback
import files.JsonAggregator

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.Continuation

import org.json.JSONObject

/**
 * If a method is called on an instance whose `target` has another type, its cast throws
 * ClassCastException, so callers must pair each instance with only its matching roles.
 */
class CallbackAdapter : IoFailureListener, OnCompleteListener<Any?>, s_2, u_2, P2.c_2, g_2, k, Tc.a, JsonAggregator, AppSettingsInterface,
    DataCallback, o_2<Any?>, b3.f, W8.c_2, v_2, io.reactivex.functions.Action, la.b_2, O0.f, OnSuccessListener<Any?>, UserAgentPublisher {
    /**
     * Mutable: addJson replaces it, so after that call every other role sees the JSONObject
     * instead of the original target.
     */
    @JvmField
    var target: Any?

    // Selects which of the shared callback behaviours this instance performs.
    @JvmField
    val kind: Int

    /**
     * Stores both values unchanged; the caller must choose a `kind` and a `target` type that agree
     * with the methods that will be called.
     */
    constructor(
        target: Any?,
        kind: Int
    ) {
        this.target = target
        this.kind = kind
    }

    /**
     * `kind` is fixed at 2, and the target is passed to F_2.j before it is stored.
     */
    constructor(target: X_2) {
        this.kind = 2
        F_2.j(target)
        this.target = target
    }
    /**
     * The slice shares content with the caller's buffer but has its own position and limit,
     * starting at the caller's current position. For example, position 10 with capacity 100 gives
     * a slice of capacity 90, which is what zza reports.
     */
    constructor(target: ByteBuffer) : this(target.slice() as Any, 17) {}

    /**
     * Gives each `kind` a fresh container. The session methods cast to HashMap and so need kind
     * 13, while getUnmodifiableSet needs the HashSet that any unlisted kind gets.
     */
    constructor(switch: Int) : this(when(switch){
        13 -> HashMap<Any, Any>()
        22 -> NetworkManager()
        25 -> ConcurrentHashMap<Any, Any>()
        24 -> null
        else -> HashSet<Any>()
    }, switch){

    }

    companion object{
        /**
         * Volatile makes writes visible to other threads without locking; lastInstance has no such
         * guarantee.
         */
        @Volatile
        @JvmField
        var instance: CallbackAdapter? = null

        @JvmField
        var lastInstance: CallbackAdapter? = null
    }

    /**
     * Kind 19 logs and applies the edge direction only when Q2.I_2.z() and V8.f.g() are both true.
     * Every other kind treats target as an Rx Observer and sends it onComplete.
     */
    override fun run() {
        when (kind) {
            19 -> {
                Q2.I_2.v()
                if (Q2.I_2.z()) {
                    val direction = target as Ka.a?
                    SessionStore.logDebug("IBG-BR", "Setting FloatingButtonEdge to: $direction")
                    val alignmentManager_ = O6.c_2.l().b as e_2
                    if (V8.f.g()) {
                        (alignmentManager_.a_2 as C3.p_2).b = direction
                        if (!Y8.e_2.A()) {
                            e_2.a()
                        }
                    }
                }
            }

            else -> (target as io.reactivex.Observer<*>).onComplete()
        }
    }

    override fun i(p0: IOException?) {

    }

    override fun b(): Boolean {
        return (target as I_2).f()
    }

    /**
     * Uses Class.isInstance, so a null value always gives false.
     */
    override fun test(value: Any?): Boolean {
        return (target as Class<*>).isInstance(value)
    }

    /**
     * Two bytes, big-endian: 0x12 then 0x34 give 0x1234. Each readUnsignedShort() throws at end of stream, so a
     * half-read value is never returned.
     */
    override fun readUInt16(): Int {
        // Kotlin evaluates the left operand first, so the first byte read becomes the high byte.
        return ((readUnsignedShort().toInt() shl 8) or readUnsignedShort().toInt())
    }

    /**
     * Kind 26 stores the Boolean, which may be null, on the callback. Other kinds wrap the string
     * through t3.k and complete the TaskCompletionSource; setResult throws if that task is already
     * complete.
     */
    override fun onSuccess(response: Any?) {
        when (kind) {
            26 -> {
                val it = response as Boolean?
                val callback = target as r0.b_2
                callback.c = it
            }

            else -> {
                val serialNumber = response as String?
                val newCrashObject = t3.k(null,serialNumber)
                (target as com.google.android.gms.tasks.TaskCompletionSource<Any?>).setResult(newCrashObject)
            }
        }
    }

    override fun d() {}
    /**
     * Flag `n` makes only the first failure count, and later calls return at once. The exception
     * is stored in `o` before it is forwarded to `s`, and it is forwarded only when p.f() is
     * false.
     */
    override fun e(exception: Exception?) {
        val futureLoadCaller = target as d_2
        if (futureLoadCaller.n) {
            return
        }
        futureLoadCaller.n = true
        futureLoadCaller.o = exception
        if (!futureLoadCaller.p.f()) {
            val callback = futureLoadCaller.s
            callback?.e(exception)
        }
    }

    /**
     * `offset` is truncated to Int. The limit is set before the position because
     * ByteBuffer.position throws when the new position is past the current limit. With offset 4
     * and count 8, the limit is 12, the position is 4 and the slice holds 8 bytes. The shared
     * buffer keeps that limit and position afterwards.
     */
    override fun f(instances: Array<MessageDigest>, offset: Long, count: Int) {
        val dup: ByteBuffer
            synchronized(target as ByteBuffer) {
            (target as ByteBuffer).limit(offset.toInt() + count)
            (target as ByteBuffer).position(offset.toInt())
            dup = (target as ByteBuffer).slice()
        }
        for (i in instances) {
            // MessageDigest.update(ByteBuffer) moves the position to the limit, so each digest
            // must rewind the slice to hash the same bytes.
            dup.position(0)
            i.update(dup)
        }
    }

    /**
     * A null eventMap throws at `!!`. If the crash shield flags the map, or reading its entries
     * throws, the entry set stays null and nothing is flushed. The nested call to
     * getOrCreateSession locks the same monitor again, which is allowed because the lock is
     * reentrant.
     */
    @Synchronized
    fun flushEvents(eventMap: PersistedEvents?) {
                var eventMapEntrySet: Set<Map.Entry<*, *>>? = null
            if (!CrashShieldHandler.isObjectCrashing(eventMap!!)) {
                try {
                    eventMapEntrySet = eventMap!!.events.entries
                }catch (e : Throwable){
                    CrashShieldHandler.handleThrowable(e, eventMap)
                }
            }
            for (entry in eventMapEntrySet ?: return) {
                val session: SessionEventsState? = getOrCreateSession(entry.key as AccessTokenAppIdPair?)
                // When no session can be made, that entry's events are dropped.
                if (null != session) {
                    for (event in entry.value as List<AppEvent>)
                        session.addEvent(event)
                }
            }
    }

    /**
     * Returns whatever addJson or the constructor stored last, or null if nothing was stored.
     */
    override fun aggregate(): Any? {
        return (target as JSONObject?)

    }

    @Synchronized
    fun getSession(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        return (target as HashMap<AccessTokenAppIdPair, SessionEventsState>)[accessTokenAppIdPair]
    }

    /**
     * A new session is made only when attribution identifiers are available; otherwise null is
     * returned and the map is left as it was. An existing session is put back under the same key,
     * which changes nothing. HashMap accepts a null key.
     */
    @Synchronized
    fun getOrCreateSession(key: AccessTokenAppIdPair?): SessionEventsState? {
        var session = (target as HashMap<AccessTokenAppIdPair?, SessionEventsState?>)[key]
        if (session == null) {
            val context = FacebookSdk.getApplicationContext()
            val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
            if (attributionIdentifiers != null) {
                session = SessionEventsState(attributionIdentifiers, AppEventsLogger.getAnonymousAppDeviceGUID(context))
            }
        }
        if (session == null) {
            return null
        }
        (target as HashMap<AccessTokenAppIdPair?, SessionEventsState?>)[key] = session
        return session
    }

    override fun onDataAvailable(
        emitter: DataEmitter?,
        bb: ByteBufferList?
    ) {
        // A null list throws here; the received bytes are passed into the ByteBufferList held as
        // target.
        bb!!.get(target as ByteBufferList)
}

    override fun l(response: Any?) {
        val error = response as Throwable?
        SessionStore.logErrorWithCause("IBG-BR", "Something went wrong while triggering offline chat with id: " + (target as C7.d_2).b, error)
    }

    /**
     * Despite its name, returns one byte in the range 0 to 255, because InputStream.read yields -1
     * only at end of stream.
     */
    override fun readUnsignedShort(): Short {
        val next: Int = (target as InputStream).read()
        if (next == -1) {
            throw EndOfFileException()
        }
        return next.toShort()

    }

    /**
     * `offset` is the number of bytes wanted, and they are written into buffer starting at index
     * 0. Asking for 10 with 6 bytes left returns 6, and the next call throws. Asking for 0 skips
     * the loop and returns 0 without throwing.
     */
    override fun read(offset: Int, buffer: ByteArray): Int {
        var totalRead = 0
        var read = 0
        while (totalRead < offset) {
            read = (target as InputStream).read(buffer, totalRead, offset - totalRead)
            if (read == -1) {
                break
            }
            totalRead += read
        }
        if (totalRead == 0 && read == -1) {
            throw EndOfFileException()
        }
        return totalRead

    }

    override fun addJson(obj: JSONObject) {
        target = obj

    }

    /**
     * `localChatId` is captured before chat.b is overwritten, so the cache entry can be removed
     * under the old id and stored under the synced one. Every item in chat.d is relinked to the
     * new id, and the chat is marked LOGS_READY_TO_BE_UPLOADED before A7.d_2.v and D7.a.g run. A
     * null id does nothing.
     */
    override fun r(response: Any?) {
        val syncedChatId = response as String?
        if (syncedChatId != null) {
            val chat = target as C7.d_2
            val localChatId = chat.b
            // Creates G8.a.d with G8.a(4) the first time it is needed.
            if (G8.a.d == null) {
                G8.a.d = G8.a(4)
            }
            val chatsCache: q0_2 = G8.a.d
            val chatUpdate = B7.b_2()
            chatUpdate.a = localChatId
            chatUpdate.b = syncedChatId
            chatsCache.d0(chatUpdate)
            SessionStore.logVerbose("IBG-BR", "Updating local chat with id: $localChatId, with synced chat with id: $syncedChatId")
            chat.b = syncedChatId
            for (i in 0 until chat.d.size) {
                (chat.d[i] as C7.k).b = chat.b
            }
            chat.e = C7.b_2.LOGS_READY_TO_BE_UPLOADED
            val chatCache: ta.i_2? = A7.d_2.g()
            if (chatCache != null) {
                chatCache.a(localChatId)
                chatCache.d(chat.b, chat)
            }
            A7.d_2.v()
            D7.a.g(chat)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when(kind) {
            4 -> {
                    val pushProvider = target as ib.b_2
                    if (!task.isSuccessful) {
                        (pushProvider.b as CleverTapInstanceConfig).log(i_2.LOG_TAG, i_2.FCM_LOG_TAG + "FCM token using googleservices.json failed", task.exception)
                        val tokenListener = pushProvider.d as n_2
                        if (!TextUtils.isEmpty(null)) {
                            tokenListener.onNewToken(null, h.FCM)
                        }
                    } else {
                        var deviceToken: String? = null
                        if (task.result != null) {
                            deviceToken = task.result as String?
                        }
                        (pushProvider.b as CleverTapInstanceConfig).log("PushProvider", i_2.FCM_LOG_TAG + "FCM token using googleservices.json - " + deviceToken)
                        val tokenListener = pushProvider.d as n_2
                        // An empty or null token is logged but never passed to the listener.
                        if (!TextUtils.isEmpty(deviceToken)) {
                            tokenListener.onNewToken(deviceToken, h.FCM)
                        }
                    }
            }
            else -> {
            // The exception is checked before cancellation, so a failed task always resumes with
            // failure. A cancelled task with no exception cancels the continuation instead of
            // resuming it.
            val exception = task.exception
            if (exception == null) {
                if (task.isCanceled) {
                    (target as j_2<*>).cancel(null)
                } else {
                    val continuation = target as Continuation<Any?>
                    continuation.resumeWith(Result.success(task.result))
                }
            } else {
                val continuation = target as Continuation<Any?>
                continuation.resumeWith(Result.failure(exception))
            }

        }
    }
    }

    /**
     * Uses the same lock as the other session methods; an empty map gives 0.
     */
    @Synchronized
    fun getTotalCount(): Int {
        // Totals accumulatedEventCount() over all sessions held in the map.
        return (target as HashMap<*, *>).values.sumOf { (it as SessionEventsState).accumulatedEventCount() }
    }

    /**
     * A null context throws NullPointerException instead of being wrapped in O2.d_2.
     */
    override fun zza_3(): Any {
        val context: Context? = (target as O2.f).a.a
        if (context == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return O2.d_2(context)
    }

    /**
     * The config argument is ignored, and the result depends only on the target Context.
     */
    override fun t(config: O.B_2?): t_2 {
        return O.p_2(target as Context, 0)
    }

    /**
     * Passes the response to m_2.y, then hands U6.c_2 to Vb.b_2.j with this adapter and kind 2.
     */
    override fun accept(response: Any?) {
        m_2.y(response)
        SessionStore.logDebug("IBG-Core", "NDK crashing session found. Sync old sessions")
        Vb.b_2.j(U6.c_2(this, 2))
    }

    override fun a_3(): Any {
        val context = (target as r0_2).b()
        return d0_2(context)
    }

    /**
     * Collections.unmodifiableSet returns a live view, not a copy. The lock covers only the
     * creation of the view, so later reads through it are not synchronized.
     */
    fun getUnmodifiableSet(): Set<Any> {
        return synchronized(target as HashSet<Any>) {
            java.util.Collections.unmodifiableSet(target as HashSet<Any>)
        }
    }

    /**
     * Kind 6 draws on r_2's view and every other kind on j7.g_2's. A null bitmap or a null view
     * leaves the image unchanged.
     */
    override fun a(bitmap: Bitmap?) {
        if(kind ==6 ){
            if (bitmap != null) {
                (target as r_2).j?.setImageBitmap(bitmap)
            }
        }else{
            if (bitmap != null) {
                (target as j7.g_2).f?.setImageBitmap(bitmap)
            }
        }
    }

    /**
     * The indefinite snackbar stays until dismissed, and its retry action is a ClickHandler built
     * on this adapter with kind 23.
     */
    override fun setAppSettingError(s: String) {
        val binding = (target as newSplashScreen)
        with(binding) {
            with(binding.viewBinding){
                progressBar.visibility = View.GONE
                Snackbar.make(rootLayout, s, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.retry), app.listeners2.ClickHandler(this@CallbackAdapter, 23))
                    .show()
            }
        }
    }

    override fun zza(): Long {
        return (target as ByteBuffer).capacity().toLong()
    }

    /**
     * The response is handled on a new thread. Only when the "firstimeopen" flag is false (or
     * missing) does it start the kind-24 TaskRunnable and create the app user from ANDROID_ID, the
     * stored token and the saved city and state; the flag is not written here.
     */
    override fun setAppSettingSuccess(response: AppSettingMainResponse) {
        val binding = (target as newSplashScreen)
        with(binding) {
            with(binding.viewBinding) {
                progressBar.visibility = View.GONE
            }
            val thread = Thread(app.ui.callbacks.DispatchRunnable(2, AppSettingsCallback(binding), response))
            thread.start()

            //  check SharedPref to handle application install
            val firstOpen = getSharedPreferences("firstimeopen", Context.MODE_PRIVATE)
            val isGeneratefirstopen = firstOpen.getBoolean("firstimeopen", false)
            if (!isGeneratefirstopen) {
                val logoutThread = Thread((TaskRunnable(this@CallbackAdapter, 24)))
                logoutThread.start()
                binding.viewBinding.progressBar.visibility = View.VISIBLE
                val androidId: String? =
                    Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                createTtaAppUser.CreateAppUser(androidId, storedToken, null, null, 0.0, 0.0, AppPreferences.getCityName(binding), AppPreferences.getStateName(binding))
            } else {
               newSplashScreen.openMainTab(binding, 0)
            }
        }
    }

    /**
     * InputStream.skip may return 0 before end of stream, so a single read() decides whether the
     * data has ended. For total 10, a skip of 4 followed by six single-byte reads returns 10. A
     * negative total returns 0.
     */
    override fun skip(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return total - remaining
    }

    /**
     * Returns the map's live key set; the lock covers only this call and not later iteration.
     */
    @Synchronized
    fun getKeys(): Set<AccessTokenAppIdPair> {
        return (target as HashMap<AccessTokenAppIdPair, SessionEventsState>).keys
    }

    /**
     * Fetches a TransportFactory from the provider on every call, then schedules the session as
     * JSON on the "FIREBASE_APPQUALITY_SESSION" transport.
     */
    fun reportSession(appQualitySession: G_2?) {
        val transport = (target as Provider<*>).get() as TransportFactory
        transport.getTransport(
            "FIREBASE_APPQUALITY_SESSION", G_2::class.java,
            Encoding.of("json"),
            ke.u_2(this,9)
        ).schedule(Event.ofData(appQualitySession), B5.c_2(10))
    }

    // The user-agent role: the container's library versions (target) and those of the process-wide registry.
    private var versionRegistry: CallbackRegistry? = null

    /**
     * `kind` is fixed at 27, and registry may be null.
     */
    constructor(versions: Set<*>?, registry: CallbackRegistry?) : this(versions, 27) {
        versionRegistry = registry
    }

    /**
     * Joins with single spaces. For example, {"a/1","b/2"} plus a registry holding {"c/3"} gives
     * "a/1 b/2 c/3". A null or empty registry gives only the container's own entries.
     */
    override fun getUserAgent(): String {
        val own = (target as Set<*>).joinToString(" ")
        val registered = versionRegistry?.getRegisteredVersions().orEmpty()
        return if (registered.isEmpty()) own else own + " " + registered.joinToString(" ")
    }
}
