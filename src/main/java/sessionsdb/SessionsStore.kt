package sessionsdb

import app.support3.DatabaseManager

/** The stored core sessions (session_table) and the performance data kept for each (apm_session_table). */
class SessionsStore {
    /** Deletes the sessions' rows, one id at a time. */
    fun removeSessions(ids: List<String>) {
        val db = DatabaseManager.getInstance().openDatabase()
        for (id in ids) {
            db.delete("session_table", "session_id = ? ", arrayOf(id))
        }
    }

    companion object {
        /** Deletes the performance data recorded under the sessions. */
        @JvmStatic
        fun deleteSessionData(ids: List<String>) {
            val db = DatabaseManager.getInstance().openDatabase()
            for (id in ids) {
                db.delete("apm_session_table", "core_session_id = ?", arrayOf(id))
            }
        }
    }
}
