package encoding

import reporting.MessagingEvent
import java.io.IOException
import java.io.OutputStream

/**
 * Writes a messaging event to a stream in its wire form.
 */
fun interface EventEncoder {
    @Throws(IOException::class)
    fun encode(event: MessagingEvent, out: OutputStream)
}
