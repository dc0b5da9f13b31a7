package anrdb

import android.content.ContentValues
import app.support3.DatabaseManager

/** Rows of anrs_table, one per ANR report, by anr_id. */
object AnrDbHelper {
    /** Writes the given columns of the ANR's row; returns the number of rows changed. */
    @JvmStatic
    fun update(anrId: String, values: ContentValues): Int {
        val db = DatabaseManager.getInstance().openDatabase()
        try {
            return db.update("anrs_table", values, "anr_id = ?", arrayOf(anrId))
        } finally {
            db.close()
        }
    }
}
