/*
 * Bundles several roles in one class, chosen by constructor: a grouped map that keeps a list of
 * values per key in a circular doubly linked list behind a head entry (kind 4), a key manager that
 * decrypts payloads and exports a public key (kind 11), a state-file writer, crash-upload and
 * request callbacks, an operator builder, a subscription holder and a view root. The untyped
 * holder and source fields carry each role's state, so each method expects an instance built for
 * its own role. The companion caches one key-manager instance and builds records by reflection.
 */
package app.core.misc

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import crashhandling.CrashRateLimitHandler
import app.cache.Key
import app.cache.LinkedEntry
import app.callbacks.CompletionListener
import app.callbacks.ResponseCallback
import app.callbacks2.Subscription
import app.crash.settings.CrashSettings
import app.crash6.Crash
import crash.CrashState as CrashStatus
import app.data.DataRecord
import app.di.RequestHandler
import app.download.Downloader
import app.features3.MultiTypeHandler
import app.functions.ContextFunction
import app.helpers.PipelineOperator
import app.helpers.PipelineStage
import app.selector.ByteBufferList
import app.listeners.Listener
import app.messaging.MessagingHelper
import app.pipeline.Adapter
import app.pipeline.OperatorSource
import app.reactive.Streams
import app.repro3.DispatchRunnable
import app.session6.SessionStore
import app.velranix.EventCallbackAdapter
import app.state.ApplicationState
import app.storage.CacheDirs
import app.support.LogSyncer
import app.support.TaskHolder
import app.sync.SyncListener
import app.tasks2.DataSourceWrapper
import app.threads.ExecutorHandle
import app.ui.holder.ViewHolderBundle
import app.util.Checks
import com.google.android.gms.internal.firebase_auth_api.B0_2
import com.google.android.gms.internal.firebase_auth_api.S_2
import com.google.android.gms.internal.firebase_auth_api.l_2
import com.google.android.gms.internal.firebase_auth_api.x0_2
import com.instabug.library.networkv2.RateLimitedException
import com.instabug.library.networkv2.RequestResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import network.RequestCallbacks as RequestCallback
import net.ellazo.ScreenshotResult

class MultiPurposeHolder : ContextFunction, ViewBinding, OperatorSource, ResponseCallback, RequestCallback {
    var holder: Any? = null
    var source: Any? = null
    /**
     * Set once by each constructor; only onSucceeded, onFailed and toString read it.
     */
    val kind: Int

    constructor(eventsHandler: ChatNotifyClickRunnable) {
        this.kind = 0
        this.holder = eventsHandler
    }

    constructor(dataSource: DataSourceWrapper) {
        this.kind = 2
        this.source = dataSource
    }

    /**
     * Takes source before holder, the reverse of the four-argument overload below.
     */
    constructor(type: Int, source: Any?, holder: Any?) {
        this.kind = type
        this.holder = holder
        this.source = source
    }

    constructor(type: Int, holder: Any?, source: Any?, unused: Boolean) {
        this.kind = type
        this.holder = holder
        this.source = source
    }

    constructor(context: Context, schemeName: String) {
        this.kind = 11
        this.holder = schemeName

        var keysetManager: l_2? = null

        // Clears the builder's fields, gives it a name and a keystore key URI both built from
        // schemeName, and builds the key manager; a GeneralSecurityException or IOException is
        // only logged and leaves source null, which decrypt and getPublicKey later report as a
        // failed initialization.
        try {
            x0_2.a()

            val builder = LogSyncer(0.toByte(), 21)
            builder.config = null
            builder.email = null
            builder.type = null
            builder.handler = null
            builder.provider = null

            builder.initKeys(context, "com.google.firebase.auth.api.crypto." + schemeName)
            builder.setKeyset(B0_2.a)

            val keyUri = "android-keystore://firebear_master_key_id." + schemeName

            if (!keyUri.startsWith("android-keystore://")) {
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }

            builder.type = keyUri
            keysetManager = builder.getKeyset()
        } catch (ex: GeneralSecurityException) {
            val message = "Exception encountered during crypto setup:\n"
            // A null exception message becomes the text null, so only an empty message leaves the
            // bare prefix.
            val exMessage = ex.message.toString()
            val text = if (exMessage.isEmpty()) {
                message
            } else {
                message.plus(exMessage)
            }
            Log.e(TAG, text)
        } catch (ex: IOException) {
            val message = "Exception encountered during crypto setup:\n"
            val exMessage = ex.message.toString()
            val text = if (exMessage.isEmpty()) {
                message
            } else {
                message.plus(exMessage)
            }
            Log.e(TAG, text)
        }

        this.source = keysetManager
    }

    constructor(holder: ViewHolderBundle, listener: Listener) {
        this.kind = 6

        Checks.requireNonNull(holder)
        Checks.requireNonNull(listener)

        this.holder = HashMap<Any?, Any?>()
        this.source = ArrayList<Any?>()
    }

    constructor() {
        this.kind = 4
        // holder is the head entry and carries no values; every walk over the list stops on
        // returning to it. source maps each key to its entry.
        this.holder = LinkedEntry(null)
        this.source = HashMap<Any?, Any?>()
    }

    constructor(downloader: Downloader) {
        this.kind = 8
        this.source = downloader
        this.holder = MultiTypeHandler(this, 19)
    }

    private fun onStart() {
    }

    private fun onStop() {
    }

    private fun onWriteError(error: IOException) {

    }

    private fun onReadError(error: IOException) {

    }

    override fun buildOperator(): Any? {
        // holder must yield a PipelineStage here, and source is wrapped in a RequestHandler and an
        // Adapter to form the operator's second argument.
        val stage = (holder as OperatorSource).buildOperator()

        val handler = RequestHandler(source as OperatorSource, 7)
        val adapter = Adapter(handler)

        return PipelineOperator(stage as PipelineStage, adapter)
    }

    fun addListener(listener: SyncListener) {
        val downloader = source as Downloader

        downloader.listeners.add(listener)
    }

    /**
     * Fetches the most recently stored value for key and marks the key as most recently used,
     * creating an empty entry for an unknown key.
     */
    fun getAndRemove(key: Key): Any? {
        val map = source as HashMap<Key, LinkedEntry>
        var entry: LinkedEntry? = map[key]

        if (entry == null) {
            entry = LinkedEntry(key)
            map[key] = entry
        } else {
            // An existing entry keeps its own key, so the passed one has offer() called on it
            // instead.
            key.offer()
        }

        // Unlink the entry and move it right behind the head
        entry.prev.next = entry.next
        entry.next.prev = entry.prev

        // prev is set to the head first so the head's old next can be read through it; the
        // back-links are then patched. Example: with head, A, B in order, a call for B's key gives
        // head, B, A.
        entry.prev = holder as LinkedEntry
        entry.next = entry.prev.next

        entry.next.prev = entry
        entry.prev.next = entry

        val list = entry.values

        // Values come off the end of the list, so each key returns them last in, first out; an
        // entry with no values returns null but stays linked and mapped.
        val size = list?.size ?: 0

        if (size > 0) {
            return entry.values!!.removeAt(size - 1)
        }

        return null
    }

    override fun onDisconnected() {
    }

    /**
     * With no error, the ByteBufferList in source is reported as success; an exception from that
     * cast or from onSuccess itself is passed to onError instead.
     */
    override fun onError(error: Exception?) {
        val listener = holder as CompletionListener

        if (error != null) {
            listener.onError(error)
            return
        }

        try {
            val buffer = source as ByteBufferList
            listener.onSuccess(null, buffer, null)
        } catch (exception: Exception) {
            listener.onError(exception)
        }
    }

    /**
     * The holder string is written to the source file as UTF-8, replacing any previous contents.
     * An existing file is only logged, not treated as an error.
     */
    // The state-file write as the incident factories run it: the written file's Uri
    fun execute(context: Context?): Uri = apply(context) as Uri

    /**
     * Locking on this instance keeps two calls on the same holder from writing the file at once.
     */
    override fun apply(context: Any?): Any? {
        context as Context?

        synchronized(this) {
            val dir = (source as File).parentFile

            // Missing parent directories are made first; the mkdirs result is not checked, so a
            // failure shows up when the file is created or opened.
            if (dir != null && !dir.exists()) {
                dir.mkdirs()
            }

            if (!(source as File).createNewFile()) {
                SessionStore.logVerbose("IBG-Core", "State file: " + (source as File).absolutePath + "already exists")
            }

            var writer: OutputStreamWriter? = null

            try {
                val output = FileOutputStream(source as File, false)

                writer = OutputStreamWriter(output, Charset.forName("UTF8"))
                writer.write(holder as String)
            } finally {
                // Closing the writer flushes it and closes the file stream, so the text is written
                // before the Uri is returned.
                writer?.close()
            }

            val file = source as File

            return Uri.fromFile(file)
        }
    }

    override fun getRoot(): View {
        return holder as LinearLayout
    }

    override fun onRetrying(error: IOException?) {
    }

    override fun onFailed(response: Any?) {
        when (kind) {
            9 -> {
                val error = response as Throwable
                val taskHolder = source as TaskHolder
                // For kind 9 the failure is only forwarded to the task holder's secondary
                // callback, if it has one.
                val secondary = taskHolder.secondary as RequestCallback?

                if (secondary != null) {
                    secondary.onFailed(error)
                }
            }

            else -> {
                val error = response as Throwable

                // A RateLimitedException stores its b value as the crash retry-after setting,
                // calls MessagingHelper.clearPending and hands the context in source and the crash
                // in holder to CrashRateLimitHandler; any other error is only logged.
                if (error is RateLimitedException) {
                    CrashSettings.getInstance().setRetryAfter(error.b)

                    MessagingHelper.clearPending()

                    CrashRateLimitHandler.onRateLimited(source as Context, holder as Crash)
                } else {
                    SessionStore.logDebug("IBG-CR", "Something went wrong while uploading crash")
                }
            }
        }
    }

    /**
     * Appends value to the key's list; an unknown key gets its entry at the least recently used
     * end, and an existing entry is not moved, so only getAndRemove changes recency.
     */
    fun put(key: Key, value: Any?) {
        val map = source as HashMap<Key, LinkedEntry>
        var node: LinkedEntry? = map[key]

        if (node == null) {
            node = LinkedEntry(key)
            node.next = node
            node.prev = node

            // Append the new entry right before the head
            val head = holder as LinkedEntry
            // Example: with head, A in order, a new key B goes between A and the head, so
            // head.prev becomes B and removeOldest visits it first.
            node.prev = head.prev
            node.next = head

            head.prev = node
            node.prev.next = node
            map[key] = node
        } else {
            key.offer()
        }

        if (node.values == null) {
            node.values = ArrayList<Any?>()
        }
        node.values!!.add(value)
    }

    /**
     * Walks from the least recently used entry towards the head and returns the first non-null
     * value it pops; each entry passed without one is unlinked, dropped from the map and its key
     * offered, and node.prev still works after the unlink.
     */
    fun removeOldest(): Any? {
        val head = holder as LinkedEntry
        var node = head.prev

        while (node != head) {
            val list = node.values
            val size = list?.size ?: 0

            val value = if (size > 0) {
                node.values!!.removeAt(size - 1)
            } else {
                null
            }

            if (value != null) {
                return value
            }

            val next = node.next
            node.prev.next = next
            next.prev = node.prev

            val nodeMap = source as HashMap<Any?, LinkedEntry>
            val nodeKey = node.key
            nodeMap.remove(nodeKey)
            (nodeKey as Key).offer()

            node = node.prev
        }

        return null
    }

    /**
     * A second call keeps the existing subscription; unsubscribe disposes it and clears source, so
     * a later subscribe creates a new one. Both lock on this instance.
     */
    fun subscribe() {
        synchronized(this) {
            var subscription = source as Subscription?

            if (subscription == null) {
                subscription = Streams.subscribe(
                    EventCallbackAdapter(this, 2)
                )
            }

            source = subscription
        }
    }

    fun unsubscribe() {
        synchronized(this) {
            val subscription = source as Subscription?
            subscription?.dispose()

            source = null
        }
    }

    override fun onSucceeded(response: Any?) {
        when (kind) {
            9 -> {
                // For kind 9 the response is only cast; the forwarded value comes from the
                // ScreenshotResult in holder, and nothing is sent without a last response or a
                // secondary callback.
                response as RequestResponse?

                val result = (holder as ScreenshotResult).lastResponse

                if (result != null) {
                    val taskHolder = source as TaskHolder
                    val secondary = taskHolder.secondary as RequestCallback?

                    if (secondary != null) {
                        secondary.onSucceeded(result.c)
                    }
                }
            }

            else -> {
                val value = response as String?

                if (value == null) {
                    // A null response returns before any state changes, so the retry-after setting
                    // and the crash are left as they were.
                    SessionStore.logVerbose("IBG-CR", "Crash uploading response was null, aborting...")
                    return
                }

                CrashSettings.getInstance().resetRetryAfter(0L)

                SessionStore.logDebug("IBG-CR", "crash uploaded successfully")

                // The crash gets the server token and new status before the report is built and
                // the stored row is updated from the same values.
                val crash = holder as Crash
                crash.serverToken = value

                val status = CrashStatus.LOGS_READY_TO_BE_UPLOADED
                crash.status = status

                val crashRepository = ApplicationState.crashRepository

                val reportMapper = ApplicationState.crashReportMapper
                val crashReport = reportMapper.buildCrashReport(crash)

                ExecutorHandle.execute(
                    DispatchRunnable(crashReport, 1)
                )

                val cv = ContentValues()
                cv.put("temporary_server_token", value)
                cv.put("crash_state", status.name)

                // With a null id only the stored-row update is skipped; the persist and notify
                // calls still run.
                val id = crash.id

                if (id != null) {
                    CacheDirs.update(id, cv)
                }

                MessagingHelper.persist(source as Context, crash)
                MessagingHelper.notifyChanged()
            }
        }
    }

    fun decrypt(encryptedText: String): String? {
        val keyset = source as l_2?

        if (keyset != null) {
            try {
                synchronized(keyset) {
                    val aeadHandle = (source as l_2).k().u() as S_2
                    // The text is decoded with Base64 flags 8, the same flags getPublicKey encodes
                    // with, and read back as UTF-8. Invalid Base64 throws IllegalArgumentException
                    // from Base64.decode, which is not caught here.
                    val primitive = aeadHandle.zza(Base64.decode(encryptedText, 8))

                    val charset = Charset.forName("UTF-8")

                    return String(primitive, charset)
                }
            } catch (ex: GeneralSecurityException) {
                val message = "Exception encountered while decrypting bytes:\n"
                val exMessage = ex.message.toString()
                val text = if (exMessage.isEmpty()) {
                    message
                } else {
                    message.plus(exMessage)
                }
                Log.e(TAG, text)
            } catch (ex: UnsupportedEncodingException) {
                val message = "Exception encountered while decrypting bytes:\n"
                val exMessage = ex.message.toString()
                val text = if (exMessage.isEmpty()) {
                    message
                } else {
                    message.plus(exMessage)
                }
                Log.e(TAG, text)
            }
            return null
        }

        Log.e(TAG, "KeysetManager failed to initialize - unable to decrypt payload")
        return null
    }

    /**
     * Writes the public keyset into an in-memory stream while holding the key manager's lock and
     * returns it Base64-encoded; a missing key manager or a logged GeneralSecurityException or
     * IOException gives null.
     */
    fun getPublicKey(): String? {
        val keyset = source as l_2?

        if (keyset == null) {
            Log.e(
                TAG,
                "KeysetManager failed to initialize - unable to get Public key"
            )
            return null
        }

        val output = ByteArrayOutputStream()
        val adapter = l_2(output, 3)

        try {
            synchronized(source as l_2) {
                val publicKeysetHandle = (source as l_2).k().l()

                publicKeysetHandle.x(adapter)
            }
        } catch (ex: GeneralSecurityException) {
            val message = "Exception encountered when attempting to get Public Key:\n"
            val exMessage = ex.message.toString()

            val text = if (exMessage.isEmpty()) {
                message
            } else {
                message.plus(exMessage)
            }
            Log.e(TAG, text)
            return null
        } catch (ex: IOException) {
            val message = "Exception encountered when attempting to get Public Key:\n"
            val exMessage = ex.message.toString()

            val text = if (exMessage.isEmpty()) {
                message
            } else {
                message.plus(exMessage)
            }
            Log.e(TAG, text)
            return null
        }

        val data = output.toByteArray()

        return Base64.encodeToString(data, 8)
    }

    override fun toString(): String {
        val type = kind

        when (type) {
            4 -> {
                var haveEntry = false
                // Lists entries from head.next, the most recently used, to the tail as {key:count}
                // and trims the final comma and space. Example: A with 2 values then B with none
                // gives GroupedLinkedMap( {A:2}, {B:0} ).
                val builder = StringBuilder("GroupedLinkedMap( ")

                val root = holder as LinkedEntry
                var node = root.next

                while (node != root) {
                    builder.append('{')
                    builder.append(node.key)
                    builder.append(':')

                    val list = node.values
                    builder.append(list?.size ?: 0)
                    builder.append("}, ")

                    node = node.next
                    haveEntry = true
                }

                if (haveEntry) {
                    val removeStart = builder.length - 2
                    builder.delete(removeStart, builder.length)
                }

                builder.append(" )")
                return builder.toString()
            }

            else -> return super.toString()
        }
    }

    companion object {
        private const val TAG = "FirebearCryptoHelper"

        @JvmField
        var instance: MultiPurposeHolder? = null

        @JvmStatic
        fun getInstance(context: Context, schemeName: String): MultiPurposeHolder {
            // Only one instance is cached: a call with another scheme name builds a new one and
            // replaces it, so alternating names rebuild each time. Names are compared with equals.
            val current = instance

            if (current != null && current.holder == schemeName) {
                return current
            }

            val created = MultiPurposeHolder(context, schemeName)
            instance = created

            return created
        }

        @JvmStatic
        fun newInstanceOf(clazz: Class<*>): DataRecord {
            return try {
                val ctor = clazz.getDeclaredConstructor()
                ctor.newInstance() as DataRecord
            } catch (e: Exception) {
                // InstantiationException and IllegalAccessException are subclasses of
                // ReflectiveOperationException, so they are tested first to keep their own
                // messages; a missing no-argument constructor lands in the Linkage branch, and a
                // ClassCastException from the DataRecord cast is wrapped in a RuntimeException.
                if (e is InstantiationException) {
                    throw IllegalArgumentException("dataType doesn't have default constructor", e)
                }

                if (e is IllegalAccessException) {
                    throw IllegalArgumentException(
                        "dataType default constructor is not accessible",
                        e
                    )
                }

                if (e is ReflectiveOperationException) {
                    throw IllegalArgumentException("Linkage exception", e)
                }

                throw RuntimeException(e)
            }
        }
    }

}
