/*
 * Serves two jobs through one instance whose untyped fields change meaning with the job. As a byte
 * sink, write drains queued buffers into a file stream that opens on first use, and finish or fail
 * reports the outcome to the listener once, guarded by the closed flag. As an HTTPS client,
 * execute opens an instrumented connection through openConnection2 (timeouts, headers, optional
 * body) and wraps the status, headers and body stream in a response whose release callback can
 * disconnect. The setRequestHeaders and openFileStream methods read the same fields as yet other
 * types.
 */
package network2

import streams.Source
import logging.Logger2
import lazyinit.LazyHolder
import app.selector.ByteBufferList
import bytes.ByteSink
import app.selector.SelectorHolder
import callbacks.ResponseCallback
import callbacks.ResponseMeta
import android.content.Context
import android.net.Uri
import app.launch.AppLaunchController
import app.ui.holder.ViewHolderBundle
import app.dispatch.SwitchLambda
import com.google.android.gms.internal.firebase_auth_api.q_2
import com.google.android.gms.internal.firebase_auth_api.w3_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import checks.Checks
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import locks.LockHolder
import kotlin.jvm.internal.Ref
import http.HttpTimeouts

// The fields below hold different kinds of objects depending on which feature uses this instance.
class HttpTransport : ByteSink {

    /**
     * Keeps the application context rather than the passed one, and builds the base user agent as
     * "Android/Fallback/" followed by s.
     */
    constructor(context: Context, s: String) {
        closed = false
        Checks.requireNonNull(context)
        this.context = context.applicationContext

        userAgent = "Android/Fallback/$s"
    }

    /**
     * Leaves every untyped field null, so the caller must fill the fields its use needs.
     */
    constructor() {
        closed = false
    }

    override fun selector(): SelectorHolder {
        // Throws ClassCastException unless context currently holds a SelectorHolder.
        return this.context as SelectorHolder
    }

    override fun setListener(listener: ResponseCallback) {
        this.listener = listener
    }

    override fun write(buffers: ByteBufferList) {
        try {
            while (buffers.queue.size > 0) {
                val remove: ByteBuffer = buffers.poll()
                // The stream opens lazily, once, and is kept in userAgent for the next buffers.
                var fileOutputStream = userAgent as OutputStream?
                if (fileOutputStream == null) {
                    val file = helper as File
                    file.parentFile.mkdirs()
                    fileOutputStream = FileOutputStream(file)
                    userAgent = fileOutputStream
                }
                // Uses the backing array, so each buffer must be array-backed; a buffer at
                // position 10 with limit 110 writes 100 bytes from index 10 plus arrayOffset.
                fileOutputStream.write(
                    remove.array(),
                    remove.arrayOffset() + remove.position(),
                    remove.remaining()
                )
                ByteBufferList.recycle(remove)
            }
        } catch (e: IOException) {
            // The first write error reaches the listener through fail; later buffers in the queue
            // are not written.
            fail(e)
        } finally {
            // Releases the buffer list on success and on error alike.
            buffers.release()
        }
    }

    fun close() {
        // Only the first caller passes this lock-guarded check; the cleanup below runs outside the
        // lock.
        synchronized(helper as LockHolder) {
            if (closed) {
                return
            }
            closed = true
        }
        HttpTimeouts.closeQuietly(userAgent as Source)
        try {
            (context as AppLaunchController).cancel()
        } catch (e: IOException) {
        }
    }

    override fun finish() {
        try {
            val fileOutputStream = userAgent as OutputStream?
            fileOutputStream?.close()
            // A null error reports normal completion; if closing throws, the exception is reported
            // instead.
            fail(null)
        } catch (e2: IOException) {
            fail(e2)
        }
    }

    fun fail(e: Exception?) {
        // Reports at most once, however many times fail or finish runs.
        if (closed) {
            return
        }
        closed = true
        (listener as ResponseCallback?)?.onFailure(e)
    }

    override fun onMeta(meta: ResponseMeta) {}

    @Throws(IOException::class)
    fun execute(bundle: ViewHolderBundle): SnackBarDismissTaskSwitch {
        // Shared with the response's release callback so it can disconnect the connection.
        val ref = Ref.ObjectRef<HttpsURLConnection?>()
        try {
            val httpCall = bundle
            val conn = openConnection2(httpCall)
            ref.element = conn
            Logger2.i(
                userAgent as String?,
                "Sending request to: ${httpCall.primary as Uri}"
            )
            val httpResponse = SnackBarDismissTaskSwitch(
                httpCall,
                conn.responseCode,
                conn.headerFields,
                if (conn.responseCode == HttpURLConnection.HTTP_OK) conn.inputStream else conn.errorStream,
                SwitchLambda(ref, 9)
            )
            return httpResponse
        } catch (e: Exception) {
            // The caller never receives the response here, so the connection is dropped before
            // rethrowing.
            ref.element?.disconnect()
            throw e
        }
    }

    fun setRequestHeaders(connection: HttpURLConnection) {
        // The client version suffix depends on the closed flag.
        val create = if (closed)
            "${userAgent as String?}/FirebaseUI-Android"
        else
            "${userAgent as String?}/FirebaseCore-Android"
        // Builds the w3_2 from the package name on the first call and reuses it afterwards.
        if (listener as w3_2? == null) {
            val context1 = context as Context
            listener = w3_2(context1, context1.packageName)
        }
        connection.setRequestProperty("X-Android-Package", (listener as w3_2).b)
        connection.setRequestProperty("X-Android-Cert", (listener as w3_2).c)
        connection.setRequestProperty("Accept-Language", q_2.f())
        connection.setRequestProperty("X-Client-Version", create)
        connection.setRequestProperty("X-Firebase-Locale", helper as String?)
        // Clearing helper means the locale header carries a value only on the first call.
        helper = null
    }

    @Throws(IOException::class)
    fun openConnection2(bundle : ViewHolderBundle): HttpsURLConnection {
        val cal =
            (FirebasePerfUrlConnection.instrument(
                URL((bundle.primary as Uri).toString()).openConnection()
            ) as HttpsURLConnection).apply {
                // Both timeouts are 10000 ms, ten seconds.
                connectTimeout = 10000
                readTimeout = 10000
                val arg_h = bundle.secondary as Map<String, String>
                for (next in arg_h.entries) {
                    setRequestProperty(next.key, next.value)
                }
                // Redirects are not followed, so 3xx codes reach the caller as responseCode.
                instanceFollowRedirects = false
                // Without closed set, the default socket factory stays.
                if (closed && (helper as LazyHolder).getValue() != null) {
                    sslSocketFactory =
                        (listener as LazyHolder).getValue() as SSLSocketFactory
                }
                val str = bundle.tertiary as String?
                if (str != null) {
                    // Writing the UTF-8 body sends the request; use closes the stream afterwards.
                    doOutput = true
                    outputStream.use { outputStream ->
                        outputStream.write(str.toByteArray(Charsets.UTF_8))
                    }
                }
            }
        return cal
    }

    /**
     * Holds a ResponseCallback, a w3_2, a LazyHolder or an array of FileOutputStream, depending on
     * use.
     */
    var listener: Any? = null

    /**
     * May hold a File, a lock, a locale String or a LazyHolder.
     */
    var helper : Any? = null

    var context : Any? = null

    /**
     * Used as a user agent String, an OutputStream or a Source.
     */
    var userAgent :Any? = null

    var closed: Boolean = false

    @Throws(FileNotFoundException::class)
    fun openFileStream(i: Int): FileOutputStream {
        // Caches the stream for index i; an out-of-range index throws, and a null context throws
        // from the null assertion.
        return (listener as Array<FileOutputStream?>)[i]
            ?: FileOutputStream((context as Array<File?>?)!![i]).also {
                (listener as Array<FileOutputStream?>)[i] = it
            }
    }
}
