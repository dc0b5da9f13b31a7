package crashdb

import android.content.ContentValues
import app.support3.DatabaseManager

/** Rows of crashes_table, one per crash report, by crash_id. */
object CrashDbHelper {
    /** Writes the given columns of the crash's row; returns the number of rows changed. */
    @JvmStatic
    fun update(crashId: String, values: ContentValues): Int {
        val db = DatabaseManager.getInstance().openDatabase()
        try {
            return db.update("crashes_table", values, "crash_id = ?", arrayOf(crashId))
        } finally {
            db.close()
        }
    }
}
