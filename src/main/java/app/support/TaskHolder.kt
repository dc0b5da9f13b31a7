/*
 * Keeps a kind number and three untyped slots, primary, secondary and tertiary, whose contents
 * depend on which constructor built the object. Methods cast the slots to the types they expect,
 * so a method only works on an object built by the matching constructor; otherwise the first cast
 * throws ClassCastException. The same class serves as an event dispatcher with one executor per
 * listener, an HTTPS GET request, an HTTP response-head parser, a view binding, an image reader, a
 * log uploader, and a callback for screenshots, fatal-hang uploads and socket writes. The
 * companion adds static helpers that start the chat screen, append query strings and inflate two
 * layouts.
 */
package app.support

import actionjobs.ActionJob
import actions.Action
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.telvavia.phone.advice.R
import apmdb.DatabaseProvider
import apmlogging.ApmLogger
import apmserializers.ExperimentSerializer
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import asynccallbacks.CompletedCallback
import asynccallbacks.WritableCallback
import asyncheaders.Headers
import asynchttp.EndEmitter
import asynchttp.HttpExchange
import asynchttp.Protocol
import app.selector.ByteBufferList
import asyncstreams.DataSink
import asyncstreams.StringCallback
import attachments.Attachment
import bodydecoders.BodyDecoders
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.InputStreamRewinder as h
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.internal.firebase_auth_api.L3_2
import app.misc.MultiKindHolder
import com.instabug.chat.ui.ChatActivity
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RateLimitedException
import commands.Command
import concurrency.ExecutorUtils
import coreconfig.CoreConfig
import crashsettings.CrashSettings
import ctstate.StateHolder
import eventlogs.DispatchLog
import events.EventListener
import events.ListenerCall
import events.ListenerDispatch
import app.reactive.functions.Mapper
import functions.PairConsumer
import hangdb.FatalHangsDb
import hangmodels.FatalHang
import hangs.FatalHangSender
import httpresults.HttpResult
import imageheaders.ImageHeaderUtils
import imagereading.ImageReader
import logupload.LogRequestFactory
import measurement.NetworkCallback
import measurement.PendingUpload
import measurement.UploadManager
import messages.Messages
import valralin.ValraLin
import preconditions.Checks
import net.ellazo.RequestBuilder
import requests.RequestCallbacks
import net.ellazo.Header2
import app.capture2.BitmapCallback
import screenshots.CaptureSession
import screenshots.ExtraScreenshotCallback
import logging.SdkLogger
import splitentries.EntryCollector
import splits.SplitExtractor
import splits.SplitFile
import splits.ZipEntryProcessor
import threading.ThreadChecks
import threads.NamedThreadFactory
import tokens.AppTokenProvider
import tostring.ValueHolder
import transfer.TransferListener
import uploadcallbacks.LogUploadCallbacks
import util.ContextInitializer
import util.EditorCompat
import util.ExecutorFactory
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.net.URL
import java.net.URLEncoder
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref

class TaskHolder(@JvmField val kind: Int) :
    RequestCallbacks<String, Throwable>,
    NetworkCallback,
    ExtraScreenshotCallback,
    TransferListener,
    ViewBinding,
    ImageReader,
    WritableCallback,
    StringCallback,
    ZipEntryProcessor,
    PairConsumer,
    BitmapCallback {

    /**
     * What the three slots hold is decided by the constructor. Each comment below names the slot
     * layout that a method expects.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    companion object {
        @JvmField var instance: TaskHolder? = null
        @JvmField var fallbackInstance: TaskHolder? = null

        @JvmStatic
        fun create(): TaskHolder {
            // The kind is taken from the shared CoreConfig value, and the slots stay null. Nothing
            // here fills them, so only methods that never read the slots are usable on the result.
            return TaskHolder(CoreConfig.getInstance().value)
        }

        @JvmStatic
        fun startChat(context: Context, chatNumber: String?, attachment: Attachment?) {
            // FLAG_ACTIVITY_NEW_TASK is what lets startActivity succeed when the context passed in
            // is not an Activity, such as an application context. The chat number and attachment
            // may be null and are passed as extras unchanged.
            val chatIntent = Intent(context, ChatActivity::class.java)
            chatIntent.putExtra("chat_process", 164)
            chatIntent.putExtra("chat_number", chatNumber)
            chatIntent.putExtra("attachment", attachment)
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chatIntent)
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQuery(url: String, queryParams: Map<String, String?>): String {
            // The first entry is written without a separator and every later one is prefixed with
            // "&". Keys are not encoded, values are URL-encoded as UTF-8, and a null value becomes
            // an empty value ("key="). For example, url "a?x=1" with {b: "c d"} gives
            // "a?x=1&b=c+d".
            val builder = StringBuilder()
            val iterator = queryParams.entries.iterator()

            if (iterator.hasNext()) {
                val entry = iterator.next()
                builder.append(entry.key)
                builder.append("=")
                builder.append(if (entry.value != null) URLEncoder.encode(entry.value, "UTF-8") else "")
            }

            while (iterator.hasNext()) {
                val entry = iterator.next()
                builder.append("&")
                builder.append(entry.key)
                builder.append("=")
                builder.append(if (entry.value != null) URLEncoder.encode(entry.value, "UTF-8") else "")
            }

            val queryString = builder.toString()
            // An empty map leaves the URL untouched, so no stray "?" is added.
            if (queryString.isEmpty()) return url

            // A URL that already has a query gets "&" unless it already ends with one, and a URL
            // without a query gets "?". So "a?" becomes "a?&b=1", while "a?x=1&" becomes
            // "a?x=1&b=1".
            val queryOrAmp = if (url.contains("?")) {
                if (!url.endsWith("&")) "&$queryString" else queryString
            } else {
                "?$queryString"
            }
            return url + queryOrAmp
        }

        @JvmStatic
        fun inflateSimpleBinding(layoutInflater: LayoutInflater): TaskHolder {
            // Each required child is looked up in turn, and id is updated before each lookup. The
            // exception therefore names the first missing view.
            val root = layoutInflater.inflate(R.layout.instabug_tag_suggestion_item, null, false)
            var id = R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(root, id)
            if (image != null) {
                id = R.id.text
                val text = ViewBindings.findChildViewById<TextView>(root, id)
                if (text != null) {
                    val cl = root as ConstraintLayout
                    // ImageView is not Serializable, so this call resolves to the all-Any
                    // constructor: the layout goes to primary, the image to secondary and the text
                    // to tertiary. getRoot returns the ConstraintLayout for kind 13.
                    return TaskHolder(cl, image, text, 13)
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        @JvmStatic
        fun inflateListBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): TaskHolder {
            val root = layoutInflater.inflate(R.layout.instabug_chat_list_layout, parent, false)
            var id = R.id.instabugBetaPlugin
            val plugin = ViewBindings.findChildViewById<ProgressBar>(root, id)
            if (plugin != null) {
                id = R.id.rvMessages
                val rv = ViewBindings.findChildViewById<RecyclerView>(root, id)
                if (rv != null) {
                    // With kind 14, getRoot casts primary back to RelativeLayout, so the root of
                    // this layout must stay a RelativeLayout.
                    return TaskHolder(root as RelativeLayout, plugin, rv, 14)
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }

    /**
     * Here the first parameter goes to tertiary. When the second argument's static type is
     * Serializable, Kotlin picks this overload over the all-Any one, so the first argument lands
     * in tertiary rather than primary.
     */
    constructor(third: Any?, first: Serializable?, second: Any?, kind: Int) : this(kind) {
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind) {
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Slot layout for onBitmap and onError: primary is the downstream bitmap callback, secondary
     * the helper, and tertiary the future that yields the rectangles to mask.
     */
    constructor(helper: MultiKindHolder, maskingRects: Future<*>) : this(28) {
        secondary = helper
        tertiary = maskingRects
        primary = helper.b as BitmapCallback
    }

    /**
     * Slot layout for uploadLogs: primary is the network manager, secondary the callbacks, and
     * tertiary the request factory.
     */
    constructor(networkManager: NetworkManager, requestFactory: LogRequestFactory, callbacks: RequestCallbacks<*, *>) : this(0) {
        primary = networkManager
        secondary = callbacks
        tertiary = requestFactory
    }

    /**
     * Slot layout for runActions and addAction: two action lists and the executor that runs the
     * follow-up job.
     */
    constructor(executor: Executor) : this(27) {
        tertiary = executor
        primary = ArrayList<Action>()
        secondary = ArrayList<Action>()
    }

    /**
     * Slot layout for migratePreferences: the source preferences, the target preferences, and a
     * predicate on values.
     */
    constructor(
        oldPreferences: SharedPreferences,
        newSharedPreferences: SharedPreferences,
        filter: (String) -> Boolean
    ) : this(23) {
        primary = oldPreferences
        secondary = newSharedPreferences
        tertiary = filter
    }

    /**
     * Slot layout for the dispatcher: primary maps each listener to its own executor, secondary
     * maps a command class to listeners that must run in sequence, and tertiary is the single
     * thread used for that sequenced pass.
     */
    constructor() : this(2) {
        primary = ConcurrentHashMap<EventListener, ExecutorService>()
        secondary = ConcurrentHashMap<Class<*>, List<EventListener>>()
        tertiary = ExecutorFactory.newSingleThreadExecutor(
            "ed-ordered-dispatcher",
            "newSingleThreadExecutor(\u2026actory(threadNamePrefix))"
        )
    }

    constructor(stateHolder: StateHolder, context: Context, config: CleverTapInstanceConfig) : this(8) {
        secondary = context
        primary = config
        tertiary = stateHolder
        // The context is initialized at construction time, before any method of this object runs.
        ContextInitializer.initialize(context)
    }

    constructor(url: String, queryParams: HashMap<String, String?>) : this(4) {
        primary = url
        secondary = queryParams
        // Extra request headers start empty. execute adds whatever this map holds at call time.
        tertiary = HashMap<String, String>()
    }

    /**
     * secondText is not stored. text goes to secondary and image to tertiary.
     */
    constructor(root: RelativeLayout, image: ImageView, text: TextView, secondText: TextView) : this(10) {
        primary = root
        secondary = text
        tertiary = image
    }

    constructor(root: CardView, button: Button, progressBar: ProgressBar, text: TextView) : this(12) {
        primary = root
        secondary = progressBar
        tertiary = text
    }

    constructor(argumentRange: IntRange, argumentLists: Array<List<*>>, method: Method) : this(25) {
        primary = argumentRange
        secondary = argumentLists
        tertiary = method
    }

    /**
     * Slot layout for onStringAvailable: primary collects header lines, secondary stays null until
     * the status line arrives, and tertiary is the exchange that is completed.
     */
    constructor(exchange: HttpExchange) : this(20) {
        tertiary = exchange
        primary = Headers(14)
    }

    constructor(name: String) : this(24) {
        // Both secondary and tertiary start at the same empty head node. toString skips this node
        // and prints only the nodes chained after it.
        val head = ValueHolder(18, false)
        secondary = head
        tertiary = head
        primary = name
    }

    constructor(stream: java.io.InputStream, parsers: ArrayList<*>, arrayPool: ByteArrayPool) : this(17) {
        // Both arguments are checked before being stored, so a null fails here instead of at the
        // first image read.
        Checks.checkNotNull(arrayPool, "Argument must not be null")
        secondary = arrayPool
        Checks.checkNotNull(parsers, "Argument must not be null")
        tertiary = parsers
        primary = h(stream, arrayPool)
    }

    // Copies the string entries accepted by the filter into the new preferences, then clears the old ones.
    fun migratePreferences() {
        // Only String values are copied, and the filter is applied to the value, not the key. For
        // example, {a: "x", b: 5} copies at most a. Every other entry is lost when the old file is
        // cleared.
        val oldPreferences = primary as SharedPreferences
        val oldData = oldPreferences.all
        val editor = (secondary as SharedPreferences).edit()
        @Suppress("UNCHECKED_CAST")
        val filter = tertiary as (String) -> Boolean
        for ((key, value) in oldData) {
            if (value is String && filter(value)) {
                editor.putString(key, value)
            }
        }
        // The new values are committed before the old preferences are cleared, so a crash between
        // the two steps leaves the data in the old store rather than nowhere.
        EditorCompat.apply(editor)
        oldPreferences.edit().clear().apply()
    }

    fun runActions() {
        @Suppress("UNCHECKED_CAST")
        for (action in primary as ArrayList<Action>) {
            // Each action runs in its own try block, so one failing action is logged and the rest
            // still run.
            try {
                action.run()
            } catch (e: Exception) {
                SdkLogger.logErrorWithCause("IBG-Core", "Error while running action: " + e.message, e)
            }
        }
        val job = ActionJob(this, 1)
        CoreConfig.count
        (tertiary as Executor).execute(job)
    }

    fun addAction(action: Action) {
        @Suppress("UNCHECKED_CAST")
        (secondary as ArrayList<Action>).add(action)
    }

    // Ordered listeners run first, one by one; the rest get the command on their own executors.
    fun dispatch(
        command: Command,
        excluded: EventListener? = null,
        awaitListeners: Boolean = false,
        ordered: Boolean = false
    ) {
        // A single 10,000 ms limit is used both for each ordered listener and for the final wait
        // on the unordered ones.
        val timeoutMillis = TimeUnit.SECONDS.toMillis(10L)
        @Suppress("UNCHECKED_CAST")
        val orderedListeners: List<EventListener> =
            (if (ordered) (secondary as ConcurrentHashMap<Class<*>, List<EventListener>>)[command.javaClass] else null)
                ?: emptyList()
        if (ordered) {
            DispatchLog.debug(
                "dispatch(command: " + command.javaClass + ") ordered listeners. " + orderedListeners.joinToString()
            )
            for (listener in orderedListeners) {
                try {
                    // Ordered listeners all share the single-thread executor. Blocking on each
                    // future keeps them strictly sequential. A null future skips the wait, and a
                    // timeout or failure is only logged before the next listener starts.
                    val future = ExecutorUtils.submit(tertiary as ExecutorService, ListenerCall(0, listener, command))
                        ?: continue
                    future.get(timeoutMillis, TimeUnit.MILLISECONDS)
                } catch (e: Exception) {
                    DispatchLog.error(e)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        val listeners = primary as ConcurrentHashMap<EventListener, ExecutorService>
        val targets = synchronized(listeners) {
            // The snapshot is taken under the same lock that addListener and removeListener use.
            // The excluded listener is matched by identity, and listeners that already ran in the
            // ordered pass are left out so none gets the command twice.
            listeners.filter { (listener, _) -> listener !== excluded && !orderedListeners.contains(listener) }
        }
        DispatchLog.debug(
            "dispatch(command: " + command.javaClass + " listeners: " + targets.map { it.key }.joinToString()
        )
        // With awaitListeners false the count is zero, so the await below returns at once and the
        // dispatch is fire-and-forget.
        val latch = CountDownLatch(if (awaitListeners) targets.size else 0)
        for (entry in targets.entries) {
            val executor = entry.value
            if (ExecutorUtils.isAvailable(executor)) {
                try {
                    ExecutorUtils.execute(ListenerDispatch(entry, command, latch, 0), executor)
                    continue
                } catch (e: RejectedExecutionException) {
                    // Rejected or unavailable executors count the latch down themselves. Otherwise
                    // the caller would wait the full 10 seconds for a listener that will never
                    // run.
                    latch.countDown()
                    continue
                }
            }
            latch.countDown()
        }
        try {
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            DispatchLog.error(e)
        }
    }

    fun setOrder(command: Class<*>, orderedListeners: List<EventListener>) {
        DispatchLog.info(
            "setOrder(command: " + command + ", orderedListeners: " + orderedListeners.joinToString()
        )
        @Suppress("UNCHECKED_CAST")
        (secondary as ConcurrentHashMap<Class<*>, List<EventListener>>)[command] = orderedListeners
    }

    fun addListener(eventListener: EventListener) {
        @Suppress("UNCHECKED_CAST")
        val listeners = primary as ConcurrentHashMap<EventListener, ExecutorService>
        // A listener that is already registered keeps its existing executor, so registering it
        // twice does not create a second thread.
        if (listeners.containsKey(eventListener)) {
            return
        }
        synchronized(listeners) {
            val threadNamePrefix = "el-$eventListener"
            // Each listener gets its own single-thread executor. Commands therefore reach one
            // listener in dispatch order, while a slow listener does not hold up the others.
            val executor = Executors.newSingleThreadExecutor(NamedThreadFactory(threadNamePrefix, 1))
            listeners[eventListener] = executor
        }
    }

    /*
     * The names the chat client and its routers use for the members above.
     */

    fun register(eventListener: EventListener) = addListener(eventListener)

    /**
     * Unregistering also shuts down the listener's executor. Tasks already queued may still
     * finish, but no new dispatch reaches it.
     */
    fun unregister(eventListener: EventListener) = removeListener(eventListener)

    fun registerFor(command: Class<*>, orderedListeners: List<EventListener>) = setOrder(command, orderedListeners)

    /** dispatch under the bus name; by default to every listener without waiting and without an ordered pass. */
    fun dispatch2(command: Command, excluded: EventListener? = null, awaitListeners: Boolean = false, ordered: Boolean = false) =
        dispatch(command, excluded, awaitListeners, ordered)

    /** Runs the actions added so far (those added while running wait for the next batch). */
    fun runPendingActions() = runActions()

    /**
     * Same as uploadLogs, under the name its callers use. One multipart request is sent per file.
     */
    @Throws(UnsupportedEncodingException::class)
    fun uploadLogFiles(password: String?, username: String?, appToken: String?, files: List<File>) =
        uploadLogs(password, username, appToken, files)

    fun removeListener(eventListener: EventListener) {
        @Suppress("UNCHECKED_CAST")
        val listeners = primary as ConcurrentHashMap<EventListener, ExecutorService>
        synchronized(listeners) {
            val executor = listeners.remove(eventListener)
            // The executor is shut down only if the listener was registered and its executor is
            // not already shut down. Removing an unknown listener does nothing.
            if (executor != null && !executor.isShutdown) {
                executor.shutdown()
            }
        }
    }

    override fun onCaptureFailed() {
        @Suppress("UNCHECKED_CAST")
        val contextRef = primary as WeakReference<Context>?
        if (contextRef != null) {
            val context = contextRef.get()
            if (context != null) {
                startChat(context, tertiary as String?, null)
            }
        }
    }

    override fun onError(throwable: Throwable) {
        (primary as BitmapCallback).onError(throwable)
    }

    // Groups the element under its key, creating the key's collection on first use.
    override fun accept(container: Any?, element: Any?) {
        // This works like a grouping collector. tertiary maps the element to a key, primary
        // creates the collection for a new key, and secondary maps the element to the value
        // stored. For example, keys by length put "ab" and "cd" into one collection under 2.
        @Suppress("UNCHECKED_CAST")
        val map = container as MutableMap<Any?, MutableCollection<Any?>>
        val key = (tertiary as Mapper).apply(element)
        var collection = map[key]
        if (collection == null) {
            @Suppress("UNCHECKED_CAST")
            collection = (primary as Mapper).apply(key) as MutableCollection<Any?>
            map[key] = collection
        }
        collection.add((secondary as Mapper).apply(element))
    }

    override fun onStarted() {}

    @Throws(IOException::class)
    override fun getImageSize(): Int {
        // The stream is rewound before each read, so repeated header queries on this object each
        // start from the beginning of the data.
        val stream = (primary as h).rewindAndGet()
        return ImageHeaderUtils.getOrientation(tertiary as ArrayList<*>, stream, secondary as ByteArrayPool)
    }

    @Throws(IOException::class)
    override fun extractEntries(file: ZipFile, entries: HashSet<*>) {
        // Entries are gathered into a fresh set and merged into primary only after extract
        // returns. If extract throws, primary is left unchanged.
        val collected = HashSet<Any?>()
        val split = secondary as SplitFile
        val collector = EntryCollector(collected, split, file, 22)
        (tertiary as SplitExtractor).extract(split, entries, collector)
        @Suppress("UNCHECKED_CAST")
        (primary as MutableSet<Any?>).addAll(collected)
    }

    override fun onNetworkResponse(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        // The name and headers from the network layer are ignored. The stored upload identifier
        // from primary is reported together with the status, error and body.
        val upload = secondary as PendingUpload
        (tertiary as UploadManager).onUploadResult(primary as String?, status, error, body, upload)
    }

    /**
     * Kinds 9 to 14 are mapped to the root view type of their layout. Any other kind casts primary
     * to Toolbar, which throws if primary holds something else.
     */
    override fun getRoot(): View = when (kind) {
        9 -> primary as LinearLayout
        10 -> primary as RelativeLayout
        11 -> primary as RelativeLayout
        12 -> primary as CardView
        13 -> primary as ConstraintLayout
        14 -> primary as RelativeLayout
        else -> primary as Toolbar
    }

    override fun onCaptured(uri: Uri) {
        SdkLogger.debug("IBG-BR", "ExtraScreenshot Captured Uri: $uri")
        (secondary as CaptureSession).finish()
        @Suppress("UNCHECKED_CAST")
        val contextRef = primary as WeakReference<Context>?
        if (contextRef != null) {
            val context = contextRef.get()
            if (context != null) {
                // The attachment points at the captured file's path and uses its last path segment
                // as the name.
                val chatNumber = tertiary as String?
                val attachment = Attachment()
                attachment.state = "offline"
                attachment.type = "extra_image"
                attachment.localPath = uri.path
                attachment.name = uri.lastPathSegment
                startChat(context, chatNumber, attachment)
            }
        }
    }

    fun onIoError(error: IOException) {}

    // The first line is the status line; later lines are headers until an empty line ends them.
    override fun onStringAvailable(s: String) {
        val exchange = tertiary as HttpExchange
        val line: String
        val empty: Boolean
        try {
            line = s.trim()
            // The first line received becomes the status line. The header block is only parsed
            // once the terminating empty line arrives.
            if (secondary as String? == null) {
                secondary = line
                return
            }
            empty = TextUtils.isEmpty(line)
        } catch (e: Exception) {
            // An exception here ends the exchange with that error, and nothing further is parsed.
            exchange.callback.onCompleted(e)
            return
        }
        val headers = primary as Headers
        try {
            if (!empty) {
                headers.addLine(line)
                return
            }
            // Splitting with a limit of 3 keeps spaces inside the reason phrase. "HTTP/1.1 404 Not
            // Found" gives the protocol "HTTP/1.1", the code 404 and the message "Not Found". A
            // line with fewer than two parts fails as not HTTP.
            val parts = (secondary as String).split(" ", limit = 3)
            if (parts.size < 2) {
                throw Exception(IOException("Not HTTP"))
            }
            val response = exchange.response
            response.headers = headers
            val protocol = parts[0]
            response.protocol = protocol
            // A non-numeric code throws NumberFormatException, which the catch below reports to
            // the exchange callback.
            response.code = Integer.parseInt(parts[1])
            exchange.response.message = if (parts.size == 3) parts[2] else ""
            // The callback learns of success before the body emitter is attached.
            exchange.callback.onCompleted(null)
            val emitter = exchange.response.emitter ?: return
            val code = exchange.response.code
            // Responses with codes 100 to 199, 204 or 304 carry no body under HTTP. They get an
            // emitter that ends immediately instead of a decoder waiting for body bytes.
            val bodyEmitter = if (code >= 100 && code <= 199 || code == 204 || code == 304) {
                EndEmitter.create(emitter.getServer(), null)
            } else {
                Protocol.get(protocol)
                BodyDecoders.getBodyDecoder(emitter, headers)
            }
            exchange.response.setDataEmitter(bodyEmitter)
            return
        } catch (e: Exception) {
            exchange.callback.onCompleted(e)
        }
    }

    override fun onBitmap(bitmap: Bitmap) {
        val helper = secondary as MultiKindHolder
        val maskingRects = tertiary as Future<*>
        val result = runCatching {
            @Suppress("UNCHECKED_CAST")
            val rects = maskingRects.get() as List<Rect>
            val canvas = Canvas(bitmap)
            val paint = Paint()
            for (rect in rects) {
                // A default Paint fills each rectangle with opaque black. An immutable bitmap
                // makes the Canvas constructor throw, and runCatching turns that into a failure.
                canvas.drawRect(rect, paint)
            }
            bitmap
        }
        val failure = result.exceptionOrNull()
        if (failure != null) {
            // A failure is reported and logged first, then passed to the downstream callback's
            // onError. On success only onBitmap is called.
            val message = Messages.format("couldn't mask bitmap", failure)
            ValraLin.report(0, message, failure)
            SdkLogger.logErrorWithCause("IBG-Core", message, failure)
        }
        val callback = helper.b as BitmapCallback
        val error = result.exceptionOrNull()
        if (error != null) {
            callback.onError(error)
        }
        result.onSuccess { masked ->
            (helper.b as BitmapCallback).onBitmap(masked)
        }
    }

    override fun onFailed(error: Throwable) {
        // On a rate-limit error the limit is recorded in the crash settings and the sender handles
        // the stored hang. Any other error is only logged.
        if (error is RateLimitedException) {
            val sender = secondary as FatalHangSender
            CrashSettings.getInstance().setLimitedUntil(error.b)
            sender.handleRateLimit(primary as FatalHang)
        } else {
            SdkLogger.logErrorWithCause("IBG-CR", "Failed to send fatal hang", error)
        }
        @Suppress("UNCHECKED_CAST")
        (tertiary as Ref.ObjectRef<Any?>).element = null
    }

    override fun getBitmap(options: BitmapFactory.Options): Bitmap? {
        // The stream is rewound first, so decoding starts at the beginning even after header
        // reads.
        val stream = (primary as h).rewindAndGet()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    override fun onWriteable() {
        val sink = primary as DataSink
        val buffers = secondary as ByteBufferList
        sink.write(buffers)
        // The write may consume only part of the buffers. Completion fires only once they are
        // empty, and the writeable callback is removed first so later writeable events do not
        // write again.
        if (buffers.remaining == 0) {
            val callback = tertiary as CompletedCallback?
            if (callback != null) {
                sink.setWriteableCallback(null)
                callback.onCompleted(null)
            }
        }
    }

    override fun stopGrowingBuffers() {
        (primary as h).fixMarkLimits()
    }

    @Throws(UnsupportedEncodingException::class)
    override fun uploadLogs(password: String?, username: String?, appToken: String?, files: List<File>) {
        for (file in files) {
            val builder = RequestBuilder()
            builder.url = "https://api.instabug.com/sdklogs/upload"
            builder.multipart = true
            builder.method = "POST"
            // A missing password or username is written as the text "null" in the credentials, not
            // left out.
            builder.tokenProvider = AppTokenProvider(appToken, 5)
            builder.attachment = L3_2("log_file", file.name, file.absolutePath, "file")
            builder.addParam(Header2("app_token", appToken))
            val secret = password ?: "null"
            builder.addHeader(
                Header2(
                    "Authorization",
                    "Basic " + Base64.encodeToString(
                        ((username ?: "null") + ":" + secret).toByteArray(charset("UTF-8")),
                        2
                    )
                )
            )
            val request = builder.build()
            // Each file gets its own callback tied to its own request, so results are reported per
            // file.
            val callback = LogUploadCallbacks(9, this, request)
            (primary as NetworkManager).doRequest("CORE", 2, request, callback)
        }
    }

    override fun onSucceeded(id: String) {
        // The request start time is reset before the hang's state changes.
        CrashSettings.getInstance().setLastRequestStartedAt(0L)
        val hang = primary as FatalHang
        hang.temporaryServerToken = id
        hang.state = 2
        val sender = secondary as FatalHangSender
        // The hang is saved with its server token and new state before its attachments are
        // uploaded.
        FatalHangsDb.update(hang)
        sender.uploadAttachments(hang)
    }

    fun saveTo(sessionId: String, experiments: List<*>) {
        try {
            val database = (primary as DatabaseProvider).getDatabase()
            val values = ContentValues()
            values.put("session_id", sessionId)
            // A database or serialization failure is logged and reported, not thrown, so the
            // caller cannot tell that the row was not inserted.
            values.put("experiment_array", (tertiary as ExperimentSerializer).serialize(experiments) as ByteArray?)
            database.insert("apm_experiment", values)
        } catch (e: Exception) {
            (secondary as ApmLogger).logError("DB execution a sql failed", e)
            ValraLin.report(0, "DB execution a sql failed", e)
        }
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val stream = (primary as h).rewindAndGet()
        val arrayPool = secondary as ByteArrayPool
        return ImageHeaderUtils.getType(tertiary as List<*>, stream, arrayPool)
    }

    override fun toString(): String = when (kind) {
        24 -> {
            val builder = StringBuilder(32)
            builder.append(primary as String?)
            builder.append('{')
            // Printing starts after the empty head node. For example, name "Foo" with values 1 and
            // an int array {2, 3} prints "Foo{1, [2, 3]}", and a null value prints as null.
            var holder = (secondary as ValueHolder).next as ValueHolder?
            var separator = ""
            while (holder != null) {
                val value = holder.value
                builder.append(separator)
                if (value != null && value.javaClass.isArray) {
                    // deepToString wraps the array in brackets; drop them
                    val text = Arrays.deepToString(arrayOf(value))
                    builder.append(text, 1, text.length - 1)
                } else {
                    builder.append(value)
                }
                holder = holder.next as ValueHolder?
                separator = ", "
            }
            builder.append('}').toString()
        }
        else -> super.toString()
    }

    @Throws(IOException::class)
    fun execute(): HttpResult {
        // The call is rejected on the main thread because it blocks on the network.
        ThreadChecks.checkBackgroundThread()
        var stream: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val requestUrl = appendQuery(primary as String, secondary as Map<String, String?>)
            val message = "GET Request URL: $requestUrl"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            val urlConnection = URL(requestUrl).openConnection() as HttpsURLConnection
            connection = urlConnection
            // Reads and connects each fail after 10,000 ms of waiting.
            urlConnection.readTimeout = 10000
            urlConnection.connectTimeout = 10000
            urlConnection.requestMethod = "GET"
            @Suppress("UNCHECKED_CAST")
            for ((key, value) in tertiary as HashMap<String, String>) {
                urlConnection.addRequestProperty(key, value)
            }
            urlConnection.connect()
            val responseCode = urlConnection.responseCode
            // HttpsURLConnection throws IOException from getInputStream for 4xx and 5xx codes.
            // Error statuses therefore leave as exceptions, and an HttpResult only carries
            // successful responses.
            val input: InputStream? = urlConnection.inputStream
            stream = input
            var body: String? = null
            if (input != null) {
                val reader: Reader = BufferedReader(InputStreamReader(input, "UTF-8"))
                // The body is read as UTF-8 in chunks of up to 8192 chars until read returns -1.
                val chars = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(chars)
                    if (read == -1) {
                        break
                    }
                    builder.append(chars, 0, read)
                }
                body = builder.toString()
            }
            return HttpResult(responseCode, body)
        } finally {
            // The stream and connection are released on every exit path, including when an
            // exception is thrown.
            stream?.close()
            connection?.disconnect()
        }
    }
}
