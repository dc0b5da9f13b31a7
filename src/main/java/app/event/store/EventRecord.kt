package app.event.store

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import transport.ScheduledEvent

/**
 * Stores when the backend of event may be called next (timeMs, ms since the epoch): the row of its
 * transport context is updated, or added when there is none.
 */
class EventRecord(private val timeMs: Long, private val event: ScheduledEvent) : (SQLiteDatabase) -> Any? {
    override fun invoke(database: SQLiteDatabase): Any? {
        val values = ContentValues()
        values.put("next_request_ms", timeMs)
        val updated = database.update(
            "transport_contexts",
            values,
            "backend_name = ? and priority = ?",
            arrayOf(event.backendName, event.priority.toString()),
        )
        if (updated < 1) {
            values.put("backend_name", event.backendName)
            values.put("priority", event.priority)
            database.insert("transport_contexts", null, values)
        }
        return null
    }
}
