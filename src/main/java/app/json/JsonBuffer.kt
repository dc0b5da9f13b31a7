package app.json

/**
 * A byte buffer that JSON text is written into and read back from, in order.
 */
class JsonBuffer {
    private val buffer = okio.Buffer()

    /** Bytes written and not yet read. */
    val size: Long
        get() = buffer.size

    fun writeByte(b: Int): JsonBuffer {
        buffer.writeByte(b)
        return this
    }

    fun writeText(text: String): JsonBuffer {
        buffer.writeUtf8(text)
        return this
    }

    /** Writes the characters of [text] from [start] until [end] as UTF-8. */
    fun writeTextRange(start: Int, end: Int, text: String): JsonBuffer {
        buffer.writeUtf8(text, start, end)
        return this
    }

    fun readByte(): Byte = buffer.readByte()

    /** Reads the next [byteCount] bytes. */
    fun readJsonString(byteCount: Long): JsonString = buffer.readByteString(byteCount)
}
