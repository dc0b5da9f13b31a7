package anrdb

import android.content.ContentValues
import app.support3.DatabaseManager
import incidents.AnrIncident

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

    /** Stores a new ANR's row (its traces, message, upload state and report version); returns the row id, -1 when refused. */
    @JvmStatic
    fun insert(anr: AnrIncident): Long {
        val values = ContentValues()
        values.put("anr_id", anr.id)
        values.put("anr_main_thread_data", anr.mainThreadData)
        values.put("anr_rest_of_threads_data", anr.threadsData)
        values.put("long_message", anr.message)
        values.put("anr_upload_state", anr.state)
        values.put("anr_version", anr.syncVersion ?: "v1")
        val db = DatabaseManager.getInstance().openDatabase()
        try {
            return db.insert("anrs_table", values)
        } finally {
            db.close()
        }
    }
}
