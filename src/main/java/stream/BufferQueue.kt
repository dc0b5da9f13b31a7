package stream

import java.nio.ByteBuffer
import java.util.ArrayDeque

/**
 * Byte buffers received and not yet consumed, in order.
 */
class BufferQueue {
    @JvmField
    val buffers = ArrayDeque<ByteBuffer>()

    fun add(buffer: ByteBuffer) {
        buffers.addLast(buffer)
    }

    fun removeFirst(): ByteBuffer = buffers.removeFirst()

    fun clear() {
        buffers.clear()
    }

    companion object {
        /**
         * Gives a consumed buffer back (cleared for reuse).
         */
        @JvmStatic
        fun release(buffer: ByteBuffer) {
            buffer.clear()
        }
    }
}
