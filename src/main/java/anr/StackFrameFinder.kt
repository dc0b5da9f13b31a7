/*
 * Scans a thread block for frame lines and lazily yields each one, reformatted, paired with the
 * text inside its parentheses.
 */
package anr

import java.util.regex.Pattern
import kotlin.sequences.SequenceScope

class StackFrameFinder(
    private val block: ThreadDumpBlock,
) {
    suspend fun SequenceScope<Pair<String, String?>>.findFrames() {
        val matcher = Pattern.compile(" {2}at (.*\\((.*)\\))").matcher(block.threadBlock)
        try {
            while (matcher.find()) {
                // For "  at a.B.run(B.java:5)", this yields "\t at a.B.run(B.java:5)\n" paired
                // with "B.java:5".
                yield(String.format("\t at %s\n", matcher.group(1)) to matcher.group(2))
            }
        } catch (e: Throwable) {
        }
    }
}
