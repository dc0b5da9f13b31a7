package com.telvavia.phone.advice.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps an upload body and reports to [listener] (when given) how much of it has been written,
 * as a whole percentage, then that the write finished.
 */
class ProgressRequestBody(private val delegate: RequestBody, private val listener: Listener?) : RequestBody() {

    interface Listener {
        fun onProgressUpdate(percentage: Int)
        fun onFinish(finished: Boolean)
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        var lastPercentage = -1
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                if (total > 0) {
                    val percentage = (written * 100 / total).toInt()
                    if (percentage != lastPercentage) {
                        lastPercentage = percentage
                        listener?.onProgressUpdate(percentage)
                    }
                }
            }
        }
        val buffered = counting.buffer()
        delegate.writeTo(buffered)
        buffered.flush()
        listener?.onFinish(true)
    }
}
