package logstore

import logconfig.LogLimits
import logfiles.LogFileWriter
import java.util.concurrent.Executor

/** The SDK's log: lines kept in memory within [limits], written out through [fileWriter] on [executor]. */
class LogStore(val kind: Int) {
    var executor: Executor? = null
    var fileWriter: LogFileWriter? = null
    var limits: LogLimits = LogLimits.defaults()
    private val lines = ArrayDeque<String>()

    fun add(line: String) {
        synchronized(lines) {
            lines.addLast(line)
            while (lines.size > limits.maxLines) lines.removeFirst()
        }
    }

    /** Writes the kept lines out and empties the memory. */
    fun flush() {
        val batch = synchronized(lines) { ArrayList(lines).also { lines.clear() } }
        if (batch.isEmpty()) return
        val writer = fileWriter ?: return
        val task = Runnable { writer.write(batch) }
        executor?.execute(task) ?: task.run()
    }
}
