package app.io2

import java.io.ByteArrayOutputStream

/**
 * Mode 0 trims. Any other mode behaves exactly like ByteArrayOutputStream.
 */
class TrimmingByteStream(size: Int, val mode: Int) : ByteArrayOutputStream(size) {
    // In mode 0 a trailing carriage return is left out of the text
    override fun toString(): String {
        return when (mode) {
            0 -> {
                // Only one trailing \r is dropped, so "a\r\n\r" yields "a\r\n". This branch
                // decodes as UTF-8, while super.toString() uses the platform charset.
                var effectiveCount = count
                if (effectiveCount > 0 && buf[effectiveCount - 1] == '\r'.code.toByte()) {
                    effectiveCount = effectiveCount - 1
                }
                String(buf, 0, effectiveCount)
            }
            else -> super.toString()
        }
    }

    // exposes the internal buffer
    fun getBuffer(): ByteArray = buf
}
