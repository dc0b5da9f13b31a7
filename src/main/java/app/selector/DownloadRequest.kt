package app.selector

import callback.ResponseCallback
import callback.StreamListener
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/**
 * A file read as a stream of buffers on an I/O loop: each run of readTask reads the next chunk into
 * pendingData and hands it to the response callback, until the end of the file is told to the
 * stream listener. A request made off the loop thread starts deferred (it waits for resume()).
 */
class DownloadRequest : DataEmitter {
    @JvmField
    var pendingData: ByteBufferList = ByteBufferList()

    @JvmField
    var readTask: Runnable? = null

    lateinit var server: SelectorHolder

    @JvmField
    var file: File? = null

    @JvmField
    var deferred: Boolean = false

    private var channel: FileChannel? = null
    private var paused = false
    private var ended = false
    private var handler: ResponseCallback? = null
    private var listener: StreamListener? = null

    /** Reads the next chunk and hands it on; posts itself again while there is more to read. */
    fun readNext() {
        if (ended || paused) return
        try {
            val source = channel ?: FileInputStream(file).channel.also { channel = it }
            val chunk = ByteBuffer.allocate(8192)
            if (source.read(chunk) == -1) {
                end(null)
                return
            }
            chunk.flip()
            pendingData.add(chunk)
            handler?.onDataAvailable(this, pendingData)
        } catch (e: Exception) {
            end(e)
            return
        }
        readTask?.let { server.post(it) }
    }

    private fun end(error: Exception?) {
        ended = true
        try {
            channel?.close()
        } catch (ignored: Exception) {
        }
        listener?.onCompleted(error)
    }

    override fun getDispatcher(): SelectorHolder = server

    override fun setResponseCallback(handler: ResponseCallback?) {
        this.handler = handler
    }

    override fun close() {
        ended = true
        try {
            channel?.close()
        } catch (ignored: Exception) {
        }
    }

    override fun isPaused(): Boolean = paused

    override fun getStreamListener(): StreamListener? = listener

    override fun setStreamListener(streamListener: StreamListener?) {
        listener = streamListener
    }

    override fun pause() {
        paused = true
    }

    override fun resume() {
        paused = false
        deferred = false
        readTask?.let { server.post(it) }
    }
}
