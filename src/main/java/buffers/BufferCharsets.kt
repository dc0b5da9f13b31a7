package buffers

import java.nio.charset.Charset

/** The charset lines read from a stream are decoded with unless one is given. */
object BufferCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.US_ASCII
}
