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

    @JvmStatic
    fun commit() {
        val taken = synchronized(marks) { ArrayList(marks).also { marks.clear() } }
        if (taken.isEmpty()) return
        val start = taken[0].second
        Log.d("ComponentTracer", taken.joinToString { (name, time) -> name + "+" + (time - start) + "ms" })
    }
}
