package stream

import java.nio.ByteBuffer

/** Byte buffers read from an emitter and not consumed yet, with the count of their bytes. */
class BufferList {
    @JvmField
    val buffers = BufferDeque()

    @JvmField
    var remaining = 0

    fun add(buffer: ByteBuffer): BufferList {
        if (buffer.remaining() > 0) {
            buffers.addLast(buffer)
            remaining += buffer.remaining()
        }
        return this
    }

    /**
     * The next count bytes as one buffer; the caller adjusts remaining for what it consumes.
     * Throws when fewer bytes are queued.
     */
    fun read(count: Int): ByteBuffer {
        val out = ByteBuffer.allocate(count)
        while (out.hasRemaining()) {
            val first = buffers.elements[buffers.head] as ByteBuffer? ?: throw IllegalArgumentException("not enough data")
            while (out.hasRemaining() && first.hasRemaining()) out.put(first.get())
            if (!first.hasRemaining()) BufferQueue.release(buffers.pollFirst() as ByteBuffer)
        }
        out.flip()
        return out
    }

    /** Gives every queued buffer back and empties the list. */
    fun recycle() {
        while (!buffers.isEmpty) BufferQueue.release(buffers.pollFirst() as ByteBuffer)
        remaining = 0
    }
}
