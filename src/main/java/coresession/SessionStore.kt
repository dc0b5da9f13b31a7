package coresession

import app.support3.DatabaseManager
import sessiondata.SessionRecord

/** Reads APM sessions from apm_session_table, newest first. */
class SessionStore(@JvmField val executor: Any) {
    /** Up to limit sessions started before the session with the given id. */
    fun sessionsBefore(sessionId: String, limit: Int): List<SessionRecord> {
        val cursor = DatabaseManager.getInstance().openDatabase().rawQuery(
            "SELECT session_id, core_session_id, started_at FROM apm_session_table WHERE session_id < ? ORDER BY session_id DESC LIMIT ?",
            arrayOf(sessionId, limit.toString()),
        ) ?: return emptyList()
        return cursor.use {
            val records = ArrayList<SessionRecord>()
            while (it.moveToNext()) records.add(SessionRecord(it.getString(0), it.getString(1), it.getLong(2)))
            records
        }
    }
}
