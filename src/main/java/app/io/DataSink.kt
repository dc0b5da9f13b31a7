/*
 * Write a slice of an array; both calls may throw IOException.
 */
package app.io

import java.io.IOException

/**
 * Where bytes are written.
 */
interface DataSink {
    /**
     * Writes count bytes of bytes, starting at offset.
     */
    @Throws(IOException::class)
    fun write(bytes: ByteArray, offset: Int, count: Int)

    @Throws(IOException::class)
    fun close()
}
