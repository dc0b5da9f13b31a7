package persistence

import events.LogEvent
import java.io.File

/**
 * Keeps the crash reporter's events as files of a session's directory, one per event, named by
 * a zero-padded time of eventNameLength characters (so names sort by time) and a counter.
 */
open class DiskEventStore(private val rootDir: File) {
    private var counter = 0

    /** Writes the event under the session; with [highPriority] it goes to the priority folder. */
    @Synchronized
    fun persistEvent(event: LogEvent, sessionId: String, highPriority: Boolean) {
        val dir = File(File(rootDir, sessionId), if (highPriority) "priority-events" else "events")
        dir.mkdirs()
        val name = event.timestamp.toString().padStart(eventNameLength, '0') + "_" + (counter++) + "_" + event.type
        File(dir, name).writeText(event.content)
    }

    companion object {
        /** How many leading characters of an event file's name hold its time. */
        const val eventNameLength = 15
    }
}
