package tracefiles

import java.io.File
import java.io.InputStream

/**
 * Writes a trace read from a stream into [file], replacing what the file held.
 */
class TraceStreamConsumer(@JvmField val file: File, @JvmField val kind: Int) : (InputStream) -> Unit {
    override fun invoke(stream: InputStream) {
        file.outputStream().use { out -> stream.copyTo(out) }
    }
}
