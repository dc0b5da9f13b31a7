package app.crashreport

import app.reporting.ReportingTask
import app.workers.TaskWorkers
import events.LogEvent
import org.json.JSONArray
import org.json.JSONObject
import persistence.DiskEventStore
import java.io.File
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * The crash controller's report writer under [rootDir]: non-fatal events of a session
 * ([persistEvent]) and the user's id ([userIdRef], marked while not yet written; [ReportingTask]
 * writes it on the disk worker of [workers]).
 */
class ReportingHelper(@JvmField val rootDir: File, @JvmField val workers: TaskWorkers = TaskWorkers()) {
    @JvmField
    val userIdRef = AtomicMarkableReference<String?>(null, false)

    private val eventStore = DiskEventStore(rootDir)

    /** The user id's file. */
    val userIdFile: File get() = File(rootDir, "user-data")

    /** Writes [throwable] as an event of [type] at [timestampSeconds]; with [includeAllThreads] every live thread is named. */
    fun persistEvent(throwable: Throwable, thread: Thread, sessionId: String, type: String, timestampSeconds: Long, includeAllThreads: Boolean) {
        val content = JSONObject()
            .put("exception", throwable.javaClass.name)
            .put("message", throwable.message ?: "")
            .put("thread", thread.name)
            .put("stackTrace", throwable.stackTraceToString())
        if (includeAllThreads) {
            content.put("threads", JSONArray(Thread.getAllStackTraces().keys.map { it.name }))
        }
        eventStore.persistEvent(LogEvent(timestampSeconds, type, content.toString()), sessionId, false)
    }
}
