package asyncstreams

import asynccallbacks.WritableCallback

/**
 * Where data is written without blocking; the writeable callback says when it can take more.
 */
interface DataSink {
    fun write(buffers: Any)

    fun setWriteableCallback(callback: WritableCallback?)
}
