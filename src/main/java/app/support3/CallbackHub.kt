/*
 * Dispatches many unrelated SDK callbacks through one class. The Int type chosen at construction
 * selects a branch in methods that serve more than one role, and data holds the object that branch
 * casts and works on. Constructors either take the state object directly or, in the single-Int
 * form, build a default one per mode. Roles include sending telemetry or location-settings
 * requests over a binder, hashing integer values into a digest, parsing cache-control directives,
 * upserting a session row, notifying asset download listeners, marking a sent chat message as
 * synced, and reading a file URI as text. Most methods cast data without checking, so a hub built
 * with state of the wrong class for the method later invoked fails with a ClassCastException.
 */
package app.support3

import app.analytics.EventLogger
import app.asynccallback.ResponseCallback
import app.asynchttp.HeadersListener
import app.asynchttp.HttpResponse
import app.asyncio.AsyncOperation
import app.assetmodel.AssetEntity
import app.assets.AssetCallback
import app.assets.CallbackEntry
import app.assets.ImageFetcher
import events.CoreEventBus
import app.channel.ChannelListener
import app.listeners4.ChartItem
import app.channel.ConnectionDetector
import app.chatcache.ChatsCacheManager
import app.chatprefs.ChatSettings
import app.chats.Attachment
import app.chats.ChatItem
import app.chats.MessageState
import app.collections.Identifiable
import app.reactive.emitter.CompletionEmitter
import app.components.ProvidedComponent
import app.config.AttributesBuilder
import app.config.fieldmode.FieldMode
import app.core.FeatureState
import app.support3.DatabaseManager
import app.diagnostics.DiagnosticsLocks
import app.dispatch4.ActionRunnable
import app.emission.ItemEmitter
import app.errors.ErrorCallback
import app.events.SdkEvent
import app.extrafields.ExtraFieldsState
import coresettings.CoreSettings
import app.functional2.AstrologerAudioViewHolder
import app.functional2.Consumer
import app.helpers.MultiModeAction
import app.update.Provider2
import app.io2.CacheDirectives
import app.io2.KeyValueVisitor
import app.location.LocationClient
import app.location.LocationService
import app.location.ParcelUtils
import app.location.SettingsResultCallback
import app.logging.ErrorReporter
import app.core.FeatureFlags
import app.parsing.HeaderParser
import app.reactive.CompletionSubscriber
import app.records.EmittedRecord
import app.screens.BugReportScreen
import app.screens.ScreenParams
import com.google.android.gms.common.internal.Preconditions as Checks
import app.session6.SessionStore
import app.settings.CountPreference
import app.snackbar.SnackBarDismissTask
import app.storage.FileStore
import app.storage.SdkCore
import app.streams.StreamEmitter
import app.sync.SyncTimes
import app.tasks.CompletionSource
import app.tasks.SuccessListener
import app.tasks.TabListener
import app.tasks2.DataSourceContract
import app.taskutil.TaskCombiner
import app.telemetry.TelemetryClient
import app.telemetry.TelemetryService
import app.threads.ExecutorHandle
import app.workers.FunctionalTask
import com.instabug.library.util.BitmapUtils
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.DispatchRunnable
import common.callbacks.Function5
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task
import com.instabug.bug.BugPlugin
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.model.session.SessionLocalEntity
import com.instabug.library.model.session.SessionMapper
import com.instabug.library.networkv2.NetworkManager
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Callback that serves several SDK interfaces at once. [type] selects the behaviour of each
 * callback method and [data] holds the state that behaviour works on.
 */
@Suppress("UNCHECKED_CAST")
class CallbackHub :
    Function5,
    Identifiable,
    TabListener,
    BitmapUtils.OnBitmapReady,
    Provider2,
    ChannelListener,
    SuccessListener,
    CountPreference,
    ResponseCallback,
    KeyValueVisitor,
    AstrologerAudioViewHolder,
    FunctionalTask,
    Consumer,
    BugReportScreen,
    CompletionSubscriber,
    ConnectionDetector,
    ErrorCallback,
    SnackBarDismissTask,
    app.source.EmitterSource<Any?> {

    /**
     * Fixed at construction. Methods that branch on it read it to choose a role, and getVersion
     * reports it as text.
     */
    @JvmField
    val type: Int

    /**
     * State for the selected role. The (type, flag) constructor leaves it null and does not use
     * the flag. Its runtime class must match what the invoked method casts it to.
     */
    @JvmField
    var data: Any? = null

    // The diagnostics sync reads the hub's state as the dispatcher it syncs through.
    val dispatcher: Any? get() = data

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Fixed to mode 19 with the data source as state. The screen params are not stored.
     */
    constructor(source: DataSourceContract, params: ScreenParams) {
        type = 19
        data = source
    }

    constructor(data: Any?, type: Int) {
        this.type = type
        this.data = data
    }

    // Modes without an explicit state object create their own.
    constructor(type: Int) {
        this.type = type
        // Example: CallbackHub(12) gets a 4-byte buffer, exactly the size of one Int written by
        // update. CallbackHub(5) gets a concurrent set backed by a ConcurrentHashMap. Any mode
        // without a case, such as 3, gets a new NetworkManager.
        data = when (type) {
            5 -> Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
            8 -> HashMap<Any?, Any?>()
            12 -> ByteBuffer.allocate(4)
            // The action receives this hub as its owner, so the two reference each other.
            22 -> MultiModeAction(this, 20)
            else -> NetworkManager()
        }
    }

    constructor(builder: AttributesBuilder) {
        type = 17
        // Copies the builder's attributes into a new HashMap before wrapping it read-only, so
        // later changes to the builder do not show through. The builder's map must be a HashMap or
        // the cast throws.
        data = Collections.unmodifiableMap(HashMap(builder.attributes as HashMap<Any?, Any?>))
    }

    constructor(name: String, items: ArrayList<*>) {
        // Mode 4 keeps the list instance itself, not a copy, and the name is discarded.
        type = 4
        data = items
    }

    private fun doNothing() {}

    private fun stayIdle() {}

    private fun ignoreIoError(e: IOException) {}

    private fun ignoreIoFailure(e: IOException) {}

    /**
     * Translates the requested extended bug report mode into the settings' extra-fields state. A
     * null state only logs a warning, and a disabled SDK returns before anything is logged or
     * written. Any mode other than the two enabled variants maps to DISABLED.
     */
    override fun run() {
        val extraFieldsChipState = data as FieldMode?
        if (extraFieldsChipState == null) {
            SessionStore.logWarning("IBG-BR", "state object passed to BugReporting.setExtendedBugReportState() is null")
            return
        }
        SdkCore.getInstance()
        if (!SdkCore.isEnabled()) {
            return
        }
        SessionStore.logDebug("IBG-BR", "setExtendedBugReportState: $extraFieldsChipState")
        val state = when (extraFieldsChipState) {
            FieldMode.ENABLED_WITH_REQUIRED_FIELDS -> ExtraFieldsState.ENABLED_WITH_REQUIRED_FIELDS
            FieldMode.ENABLED_WITH_OPTIONAL_FIELDS -> ExtraFieldsState.ENABLED_WITH_OPTIONAL_FIELDS
            else -> ExtraFieldsState.DISABLED
        }
        // If the settings singleton is not available, the computed state is dropped without any
        // log.
        val settings = CoreSettings.getInstance()
        if (settings != null) {
            settings.extraFieldsState = state
        }

    }

    @Throws(RemoteException::class)
    override fun callRemote(arg1: Any?, arg2: Any?) {
        // Mode 21 sends the telemetry data held in data. Every other mode sends the location
        // settings request held in data.
        when (type) {
            21 -> {
                val client = arg1 as TelemetryClient
                val source = arg2 as CompletionSource
                val service = client.getService() as TelemetryService
                // The parcel comes from the pool and is recycled in finally, even if transact
                // throws.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                // A presence marker precedes the payload: 0 means nothing follows and 1 means the
                // parcelable is written next, so the receiving side can read a nullable value.
                val telemetryData: Parcelable? = data as TelemetryData?
                if (telemetryData == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    telemetryData.writeToParcel(parcel, 0)
                }
                try {
                    // The final argument 1 is Binder's one-way flag, so the call returns without
                    // waiting and no reply parcel is passed.
                    service.remote.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                // The result is set once the one-way transaction has been dispatched, not when the
                // remote side has finished handling it.
                source.setResult(null)
            }

            else -> {
                val source = arg2 as CompletionSource
                val client = arg1 as LocationClient
                val request = data as LocationSettingsRequest?
                Checks.checkArgument(request != null, "locationSettingsRequest can't be null")
                val service = client.getService() as LocationService
                // The binder callback carries the completion source, so the outcome reaches the
                // caller asynchronously through it.
                val callback = SettingsResultCallback(0, source)
                val out = service.obtainParcel()
                ParcelUtils.writeParcelable(out, request)
                out.writeStrongBinder(callback)
                out.writeString(null)
                service.transactOneWay(63, out)
            }
        }
    }


    override fun then(task: Task<*>): Any? {
        // The incoming task is not read. A new list copied from the collection in data is handed
        // to the combiner, whose task is returned.
        val validProviders: MutableList<Any?> = ArrayList(data as Collection<*>)
        return TaskCombiner.whenAllComplete(validProviders)

    }

    override fun get(): Any? {
        // Delegates to the provider held in data and rejects a null result with the message used
        // for non-nullable provides methods.
        val component = (data as Provider2).provide() as ProvidedComponent?
        if (component == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return component
    }

    /**
     * Feeds the key bytes and then the value's four big-endian bytes into the digest. A null value
     * adds nothing, not even the key. Example: value 1 rewrites the buffer to 00 00 00 01 and
     * those four bytes follow the key.
     */
    override fun update(keyBytes: ByteArray, dataHolder: Any?, digest: MessageDigest) {
        val value = dataHolder as Int?
        if (value != null) {
            digest.update(keyBytes)

            // The shared buffer is locked so concurrent calls cannot interleave a reset and a
            // write. Position is reset first because putInt advances it by four, and a second put
            // on the full 4-byte buffer would throw BufferOverflowException.
            synchronized(this.data as ByteBuffer) {
                ((this.data as ByteBuffer) as Buffer).position(0)
                val buffer: ByteBuffer = (data as ByteBuffer).putInt(value)
                val bytes: ByteArray = buffer.array()
                digest.update(bytes)
            }

        }

    }

    /**
     * The Void response carries nothing. The result is the text of the file at the URI held in
     * data.
     */
    override fun evaluate(response: Any?): Any? {
        response as Void?
        return readFileContent()
    }


    override fun handleEvent(bundle: Bundle?) {
        // Forwards the bundle to the logger in data under fixed origin and event name strings.
        val eventLogger = data as EventLogger
        eventLogger.logEvent("clx", "_ae", bundle)
    }

    override fun onIoException(e: IOException?) {}

    override fun emit(emitter: ItemEmitter) {
        // Emits exactly one item, the record in data, and then completes.
        emitter.onNext(data as EmittedRecord)
        emitter.onComplete()
    }

    override fun onFailure(e: Exception) {
        // Falls back to a fixed text when the exception has no message, so the reporter always
        // receives a non-null message.
        val message = if (e.message == null) "An Exception has occurred" else e.message
        (this.data as ErrorReporter).report(message, e)
    }

    override fun onFinished() {}

    /**
     * Handles one Cache-Control directive, with attribute as its value if present. Matching is
     * case-insensitive and unknown directives are ignored. max-age and s-maxage parse their
     * attribute through the clamping parser, so max-age=60 sets maxAgeSeconds to 60.
     */
    override fun handle(value: String, attribute: String?) {
        val equalsIgnoreCase = value.equals("no-cache", true)
        val cache = data as CacheDirectives
        if (equalsIgnoreCase) cache.noCache = true else if (value.equals(
                "no-store",
                true
            )
        ) cache.noStore = true else if (value.equals(
                "max-age",
                true
            )
        ) cache.maxAgeSeconds = HeaderParser.parseIntClamped(attribute) else if (value.equals(
                "s-maxage",
                true
            )
        ) cache.sMaxAgeSeconds = HeaderParser.parseIntClamped(
            attribute
        ) else if (value.equals("public", true)) cache.isPublic =
            true else if (value.equals(
                "must-revalidate",
                true
            )
        ) cache.mustRevalidate = true
    }

    override fun onCompleted(e: java.lang.Exception?) {
        // Mode 13 passes the outcome, even a null one, to the operation's fail method. Other modes
        // treat completion as the end of header reading for the HTTP response in data.
        when (type) {
            13 -> (data as AsyncOperation).fail(e)

            else -> {
                val httpResult = data as HttpResponse

                if (e != null) {
                    httpResult.fail(e)
                } else {
                    val response = httpResult.request
                    // A cancelled request gets no header callbacks, and its timeout is left
                    // untouched.
                    if (response.isCancelled) {
                        return
                    }

                    // The pending timeout is cancelled only when a handle was set, so a response
                    // whose headers have arrived does not later time out through it.
                    if (response.timeoutHandle != null) {
                        response.timeoutTask.cancel()
                    }

                    val str: String = httpResult.toString()
                    val message = "Received headers:\n" + str
                    httpResult.logger.log(message)
                    // Every registered listener gets the same headers object. The copy-on-write
                    // list lets listeners be added or removed during this loop without a
                    // ConcurrentModificationException.
                    for (listener in httpResult.listenerHolder.listeners as CopyOnWriteArrayList<HeadersListener>) {
                        listener.onHeaders(httpResult.headers)
                    }

                }
            }
        }
    }

    override fun subscribe(emitter: CompletionEmitter) {
        // Upserts the session in data within one transaction. It inserts first, and if insert
        // returns -1 it updates the row with the same session id instead.
        val values = SessionMapper.toContentValues(data as SessionLocalEntity)
        val db: DatabaseConnection = DatabaseManager.getInstance().openDatabase()
        try {
            db.beginTransaction()
            if (db.insert("session_table", values) == -1L) {
                db.update(
                    "session_table", values, "session_id = ? ",
                    arrayOf((data as SessionLocalEntity).id.toString())
                )
            }
            db.setTransactionSuccessful()
        } catch (e: Throwable) {
            db.endTransaction()
            db.close()
            throw e
        }
        db.endTransaction()
        synchronized(db) {}
        db.close()
        // Completion is signalled only after the transaction has ended and the connection has been
        // closed.
        emitter.complete()
    }

    override fun accept(value: Any?) {
        when (type) {
            // Mode 20 relays each value to the stream emitter in data. Other modes react to a
            // feature state change.
            20 -> (data as StreamEmitter).onNext(value)

            else -> {
                // Only DISABLED triggers anything: the bug plugin's state is changed, an SDK event
                // is posted on the core bus, and the reporting activity in data is notified. Any
                // other state, or null, does nothing.
                if ((value as FeatureState?) == FeatureState.DISABLED) {
                    val plugin = com.instabug.library.core.plugin.PluginsManager.getPlugin(BugPlugin::class.java) as BugPlugin?
                    plugin?.setState(0)
                    CoreEventBus.post(SdkEvent(null, 3))
                    (data as ReportingContainerActivity).N()
                }
            }
        }
    }

    // The mapping and error roles under their interfaces' names: the same as apply and onFailure.
    override fun apply2(obj: Any?): Any? = apply(obj)

    override fun onError(e: Exception) = onFailure(e)

    // The name, version and planet-pick roles: the hub's class and mode; a pick goes on to the listener in data.
    override fun getName(): String = javaClass.simpleName

    /**
     * The version is the mode number as text, for example "21" for a telemetry hub.
     */
    override fun getVersion(): String = type.toString()

    /**
     * Does nothing when data is not a ChannelListener.
     */
    override fun onPlanetSelected(planet: ChartItem?) {
        (data as? ChannelListener)?.onPlanetSelected(planet)
    }

    /**
     * Sorts the given list in place with the comparator in data and returns that same instance.
     * The value must be a mutable list.
     */
    override fun apply(value: Any?): Any? {
        val list = value as MutableList<Any?>
        Collections.sort(list, data as Comparator<Any?>)
        return list
    }

    /**
     * Deletes each stored file whose name is not in the given list and whose recorded version
     * differs from the current one. Example: with current version 5, unlisted file a at version 4
     * is deleted, while listed file b is kept whatever its version.
     */
    override fun onSuccess(value: Any?) {
        val names = value as List<Any?>
        val store = data as FileStore
        // Read once before the loop, so every file is compared against the same version.
        val currentVersion = store.versionSource.getVersion()
        for (file in store.listFiles() as ArrayList<File>) {
            if (!names.contains(file.name) && FileStore.readVersion(file) != currentVersion) {
                FileStore.deleteFile(file)
            }
        }
    }


    override fun onBitmapReady(p0: Bitmap?) {
        // The ready bitmap is wrapped with this hub in an action posted to the main thread.
        ExecutorHandle.runOnMainThread(ActionRunnable(14, this, p0))
    }

    override fun onBitmapFailedToLoad() {
    }

    override fun onFailed(error: Any?) {
        when (type) {
            // Mode 2 only logs the failed attachment upload. Other modes report a failed download
            // of the asset in data to its listeners.
            2 -> {
                error as ChatItem?

                SessionStore.logError("IBG-BR", "Something went wrong while uploading message attachments")

            }

            else -> {
                val throwable = error as Throwable?
                SessionStore.logException("IBG-Core", "downloading asset entity got error: ", throwable)
                val callbacks = ImageFetcher.downloadCallbacks
                val asset = data as AssetEntity

                // Listeners are registered per asset key. With no entry, nobody is waiting and
                // nothing more happens.
                val mediaEntityCallback = callbacks[asset.key] as CallbackEntry?
                if (mediaEntityCallback != null) {
                    val iterator = mediaEntityCallback.listeners.iterator()
                    while (iterator.hasNext()) {
                        // Null entries and cleared weak references are skipped, so listeners that
                        // have been garbage-collected receive nothing.
                        val reference = iterator.next() as WeakReference<*>?
                        if (reference != null) {
                            val listener = reference.get() as AssetCallback?
                            if (listener != null) {
                                listener.onAssetFailed(throwable)
                                callbacks.remove(asset.key)
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onSucceeded(arg1: Any?) {
        when (type) {
            // Mode 2 marks the message in data as sent. Other modes deliver a downloaded asset to
            // the cache and its waiting listeners.
            2 -> {
                arg1 as Boolean?

                SessionStore.logDebug("IBG-BR", "Message attachments uploaded successfully")

                val chat = data as ChatItem
                val chatsCache = ChatsCacheManager.getChat(chat.chatId)
                if (chatsCache != null) {
                    // The message is taken out, set ready to sync with every attachment marked
                    // synced, and then added back. After that the chat is stored under its id and
                    // the cache is saved.
                    chatsCache.messages.remove(chat)
                    chat.messageState = MessageState.READY_TO_BE_SYNCED
                    for (index in 0 until chat.attachments.size) {
                        (chat.attachments[index] as Attachment).state = "synced"
                    }
                    SessionStore.logVerbose(
                        "IBG-BR",
                        "Caching sent message:" + chat.toString()
                    )
                    chatsCache.messages.add(chat)
                    val messagesCache = ChatsCacheManager.getCache()
                    if (messagesCache != null) {
                        messagesCache.put(
                            chatsCache.id,
                            chatsCache
                        )
                    }
                    ChatsCacheManager.saveCache()
                    // The last message time and the last sync time both record the moment of this
                    // upload.
                    SyncTimes.setLastMessageTime(Calendar.getInstance(Locale.ENGLISH).time.time)
                    // The chat settings object is created on first use if no instance exists yet.
                    if (ChatSettings.instance == null) {
                        ChatSettings.instance = ChatSettings(6)
                    }
                    ChatSettings.instance!!.setLastSyncTime(System.currentTimeMillis())
                } else {
                    // Without a cached chat nothing is updated, not even the sync times.
                    SessionStore.logError("IBG-BR", "Chat is null so can't remove message from it")
                }
            }

            else -> {
                val response = arg1 as AssetEntity?

                if (response != null) {
                    // When a cache exists, the asset is stored there before any listener is
                    // notified.
                    val responseCallback = ImageFetcher.getCache()
                    responseCallback?.put(response.key, response)
                    val callbacks = ImageFetcher.downloadCallbacks
                    val key = response.key
                    val backgroundCallback = callbacks[key] as CallbackEntry?
                    if (backgroundCallback != null) {
                        val iterator = backgroundCallback.listeners.iterator()
                        while (iterator.hasNext()) {
                            val reference = iterator.next() as WeakReference<*>?
                            if (reference != null) {
                                val callbackEntity = reference.get() as AssetCallback?
                                if (callbackEntity != null) {
                                    callbackEntity.onAssetLoaded(response)
                                    callbacks.remove(key)
                                }
                            }
                        }
                    }
                }
            }

        }


    }

    fun runOnDiagnosticsExecutor() {
        // The hub is queued only when the feature flag is on. The single-thread executor is looked
        // up while holding the shared diagnostics lock.
        if (FeatureFlags.isFeatureEnabled("INSTABUG")) {
            val executor: Executor
            synchronized(DiagnosticsLocks.lock) {
                executor = ExecutorHandle.getSingleThreadExecutor("ibg-diagnostics-executor")
            }
            executor.execute(
                DispatchRunnable(
                    this,
                    23
                )
            )
        }
    }

    /**
     * Returns the whole file at the URI's path as UTF-8 text, with a newline after every line
     * including the last, and I/O errors propagate to the caller. A URI without a path yields an
     * empty string. Example: a file holding a and b without a final newline gives "a\nb\n".
     */
    fun readFileContent(): String {
        val uri = data as Uri
        if (uri.path == null) {
            return ""
        } else {
            val sb = StringBuilder()

            val file = File(uri.path!!)
            val fis = FileInputStream(file)
            val isr = InputStreamReader(fis, Charset.forName("UTF8"))

            var br: BufferedReader? = null

            try {
                br = BufferedReader(isr)
                while (true) {
                    var str: String?
                    str = br.readLine()
                    if (str == null) {
                        break
                    } else {
                        sb.append(str).append("\n")
                    }
                }
            } finally {
                // Closing the buffered reader also closes the wrapped stream reader and file
                // stream.
                br?.close()
            }

            return sb.toString()
        }
    }


    companion object {

        /**
         * A shared hub slot that callers assign and read. It stays null until set.
         */
        @JvmField
        var instance: CallbackHub? = null
    }



    // the migration task that copies the last contacted time (type 10; data is the migration)
    /** The last contacted time becomes the bug reporting settings' last bug time; the migration is then emitted. */
    override fun subscribe(emitter: app.reactive.ItemEmitter<Any?>) {
        // Defaults to 0 when the core settings or their preferences are unavailable.
        val lastContactedAt = com.instabug.bug.SharedHelpers.coreSettings()?.preferences?.getLong("last_contacted_at", 0L) ?: 0L
        // When no editor is available nothing is written, but the migration is still emitted and
        // the emitter completed.
        val editor = app.misc.MultiRoleHolder.getInstance()?.secondary as android.content.SharedPreferences.Editor?
        editor?.putLong("last_bug_time", lastContactedAt)?.apply()
        emitter.emit(data)
        emitter.complete()
    }
}
