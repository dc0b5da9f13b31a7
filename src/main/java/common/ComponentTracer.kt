package common

import android.os.SystemClock
import android.util.Log

/**
 * Start-up tracing of the chat SDK's components: each mark records a named point with the time
 * since the first mark; commit() logs the marks in order and starts over.
 */
object ComponentTracer {
    private val marks = ArrayList<Pair<String, Long>>()

    @JvmStatic
    fun trace(name: String) = mark(name)

    @JvmStatic
    fun mark(name: String) {
        synchronized(marks) { marks.add(name to SystemClock.elapsedRealtime()) }
    }

    @JvmStatic
    fun marks(): List<Pair<String, Long>> = synchronized(marks) { ArrayList(marks) }

    /** The marks so far, each "name: ms since the first mark". */
    @JvmStatic
    fun entries(): List<String> {
        val taken = marks()
        if (taken.isEmpty()) return emptyList()
        val start = taken[0].second
        return taken.map { (name, time) -> name + ": " + (time - start) + "ms" }
    }

    /** Milliseconds from the first mark to now (0 before any mark). */
    @JvmStatic
    fun totalTime(): Long {
        val first = synchronized(marks) { marks.firstOrNull() } ?: return 0L
        return SystemClock.elapsedRealtime() - first.second
    }

    @JvmStatic
    fun commit() {
        val taken = synchronized(marks) { ArrayList(marks).also { marks.clear() } }
        if (taken.isEmpty()) return
        val start = taken[0].second
        Log.d("ComponentTracer", taken.joinToString { (name, time) -> name + "+" + (time - start) + "ms" })
    }
}
