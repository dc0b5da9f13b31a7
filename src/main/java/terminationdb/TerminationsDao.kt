package terminationdb

import android.content.ContentValues
import app.support3.DatabaseManager
import terminations.Termination

/**
 * Terminations in the database (table terminations_table), by id.
 */
object TerminationsDao {
    /**
     * Writes the termination's state to its row.
     */
    @JvmStatic
    fun update(termination: Termination) {
        val values = ContentValues()
        values.put("state", termination.state)
        val db = DatabaseManager.getInstance().openDatabase()
        try {
            db.update("terminations_table", values, "id = ?", arrayOf(termination.id.toString()))
        } finally {
            db.close()
        }
    }
}
