package bytereading

/**
 * Reads an image header byte by byte (big-endian); reads past the end throw EndOfFileException.
 */
interface ByteReader {
    fun readUnsignedShort(): Short

    fun readUInt16(): Int

    fun read(byteCount: Int, byteBuffer: ByteArray): Int

    fun skip(byteCount: Long): Long
}
