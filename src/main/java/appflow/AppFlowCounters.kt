package appflow

import android.content.ContentValues
import app.support3.DatabaseManager

/** The per-session flow counters kept in apm_session_meta_data (total and dropped counts). */
class AppFlowCounters {
    /** column is one of the fixed counter columns; the session id goes in as a parameter. */
    fun setCount(count: Int, sessionId: String, column: String) {
        val values = ContentValues()
        values.put(column, count)
        DatabaseManager.getInstance().openDatabase()
            .update("apm_session_meta_data", values, "session_id = ?", arrayOf(sessionId))
    }
}
