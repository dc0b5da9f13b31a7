/*
 * Reads an input stream as lines, keeps only those that pass the AudienceTarget checks, and
 * appends each kept line to the transform's target. It then yields whatever text the transform
 * returns for that line, skipping nulls.
 */
package anr

import textlines.LineTransform
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.sequences.SequenceScope

class LineStreamer(
    private val input: InputStream,
    private val appender: LineTransform,
) {
    suspend fun SequenceScope<String>.streamLines() {
        input.bufferedReader().use { reader ->
            reader.lineSequence()
                .dropWhile(AudienceTarget.skipLeadingLine)
                .takeWhile(AudienceTarget.continueLine)
                .filterNot(AudienceTarget.excludeLine)
                .onEach { appender.target.appendLine(it) }
                .forEach { line -> appender.yieldBuilderText(line)?.let { yield(it) } }
        }
    }
}
