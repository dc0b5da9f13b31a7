package app.tasklog

import java.util.logging.Level
import java.util.logging.Logger

/** Logs what a task runner does with a task ("starting", "finished run in ...") at FINE level. */
object TaskLogger {
    private val logger: Logger = Logger.getLogger("TaskRunner")

    @JvmStatic
    fun log(task: Any?, queue: Any?, message: String) {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(queue.toString() + " " + String.format("%-22s", message) + ": " + task)
        }
    }

    /** A duration in nanoseconds as a short fixed-width text: "  12 µs", " 340 ms", "   2 s ". */
    @JvmStatic
    fun formatDuration(ns: Long): String {
        val text = when {
            ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
            ns <= 0 -> "${(ns - 500) / 1_000} µs"
            ns < 999_500 -> "${(ns + 500) / 1_000} µs"
            ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
            else -> "${(ns + 500_000_000) / 1_000_000_000} s "
        }
        return String.format("%6s", text)
    }
}
