package trimming

import stacktrace.TrimmingStrategy

/**
 * Keeps the ends of a trace that is too long: the first maxFrames / parts frames and the rest from
 * the end, so both the throw site and the thread's entry stay.
 */
class DefaultTrimmingStrategy(private val parts: Int, private val maxFrames: Int = 1024) : TrimmingStrategy {
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= maxFrames) return elements
        val head = maxFrames / parts.coerceAtLeast(1)
        val tail = maxFrames - head
        return elements.copyOfRange(0, head) + elements.copyOfRange(elements.size - tail, elements.size)
    }
}
