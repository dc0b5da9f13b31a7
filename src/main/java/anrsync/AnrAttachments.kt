package anrsync

import anr.AnrReport
import app.support3.DatabaseManager

/** The last step of an ANR report's upload, once its logs are sent. */
object AnrAttachments {
    /**
     * An ANR report keeps no attachment files, so with its logs sent nothing of it is left to
     * upload: its row is removed.
     */
    @JvmStatic
    fun process(report: AnrReport) {
        val db = DatabaseManager.getInstance().openDatabase()
        try {
            db.delete("anrs_table", "anr_id = ?", arrayOf(report.id))
        } finally {
            db.close()
        }
    }
}
