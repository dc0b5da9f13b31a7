package stacktrace

/** Shortens a stack trace that is too long to report. */
interface TrimmingStrategy {
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
