/*
 * Reads each request from a duplicate of the buffer, so the buffer's own position stays put
 * between reads.
 */
package compat

import android.media.MediaDataSource
import java.nio.ByteBuffer

/**
 * Media data read from a byte buffer (positions are the buffer's, from 0).
 */
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, out: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        val copy = buffer.duplicate()
        copy.position(position.toInt())
        // Near the end, fewer bytes come back: with limit 100, position 90 and size 20, 10 bytes
        // are copied.
        val count = minOf(size, copy.remaining())
        copy.get(out, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {
    }
}
