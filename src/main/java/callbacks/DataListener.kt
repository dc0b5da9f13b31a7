package callbacks

import app.selector.ByteBufferList
import app.selector.DataEmitter

/**
 * Told of data an emitter delivered, as a list of buffers.
 */
interface DataListener {
    fun onSdkCallback(emitter: DataEmitter, bufferList: ByteBufferList)
}
