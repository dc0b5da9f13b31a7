/*
 * Writes bug report columns into bugs_table rows matched by id, opening the database for each
 * update and closing it afterwards. A null id writes nothing, and an id with no row matches
 * nothing.
 */
package bugdb

import android.content.ContentValues
import app.support3.DatabaseManager
import bugcache.BugCache
import values.StateValues

/**
 * Bug reports in the bugs table, keyed by id.
 */
class BugDbCache : BugCache {
    override fun updateConnectionError(bugId: String?, errorName: String) {
        if (bugId == null) return
        val values = ContentValues()
        values.put("connection_error", errorName)
        updateRow(bugId, values)
    }

    companion object {
        private const val TABLE = "bugs_table"

        @JvmStatic
        fun update(bugId: String?, values: StateValues) {
            if (bugId == null) return
            updateRow(bugId, values.toContentValues())
        }

        private fun updateRow(bugId: String, values: ContentValues) {
            val db = DatabaseManager.getInstance().openDatabase()
            try {
                db.update(TABLE, values, "id = ?", arrayOf(bugId))
            } finally {
                db.close()
            }
        }
    }
}
