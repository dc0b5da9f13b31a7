package sessionmeta

import android.content.ContentValues
import app.support3.DatabaseConnection

/**
 * Per-session APM counters (table apm_session_meta_data). lock keeps resets and increments apart.
 */
class SessionMetaDataHandler {
    @JvmField
    val lock = Any()

    /**
     * Adds count to the column of the session's row (callers hold lock).
     */
    fun incrementCount(db: DatabaseConnection, sessionId: String?, column: String, count: Int) {
        if (sessionId == null) return
        val args = arrayOf(sessionId)
        var current = 0L
        db.query("apm_session_meta_data", arrayOf(column), "session_id = ?", args, null)?.use { cursor ->
            if (cursor.moveToFirst()) current = cursor.getLong(0)
        }
        val values = ContentValues()
        values.put(column, current + count)
        db.update("apm_session_meta_data", values, "session_id = ?", args)
    }

    // Set counters and the session's row (the experiments step)
    /** Sets the column of the session's row to count (callers hold lock). */
    fun updateCounter(db: DatabaseConnection, sessionId: String, column: String, count: Int) {
        val values = ContentValues()
        values.put(column, count)
        db.update("apm_session_meta_data", values, "session_id = ?", arrayOf(sessionId))
    }

    companion object {
        /** Adds the session's counter row when it has none yet. */
        @JvmStatic
        fun prepareSession(sessionId: String, db: DatabaseConnection) {
            val exists = db.query("apm_session_meta_data", arrayOf("session_id"), "session_id = ?", arrayOf(sessionId), null)
                ?.use { it.moveToFirst() } ?: false
            if (!exists) {
                val values = ContentValues()
                values.put("session_id", sessionId)
                db.insert("apm_session_meta_data", values)
            }
        }
    }
}
