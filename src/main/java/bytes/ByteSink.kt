package bytes

import app.selector.ByteBufferList
import app.selector.SelectorHolder
import callbacks.ResponseCallback
import callbacks.ResponseMeta

/**
 * Where a transfer's buffers are written; the listener is told how it ended.
 */
interface ByteSink {
    fun selector(): SelectorHolder

    fun setListener(listener: ResponseCallback)

    fun write(buffers: ByteBufferList)

    fun finish()

    fun onMeta(meta: ResponseMeta)
}
