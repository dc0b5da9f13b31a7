package encoders

import java.io.IOException

/**
 * Writes a value into an encoder context.
 */
interface Encoder {
    @Throws(IOException::class)
    fun encode(value: Any?, context: Any?)
}
