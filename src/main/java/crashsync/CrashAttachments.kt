package crashsync

import app.support3.DatabaseManager
import crash.CrashReport

/** The step of a crash report's upload after its logs are sent: its attached files. */
object CrashAttachments {
    /**
     * A report without files is complete and its row is removed. One with files stays, ready for
     * its attachments, and the crash sync is run to send them.
     */
    @JvmStatic
    fun process(report: CrashReport) {
        val id = report.id ?: return
        if (report.fileAttachments.isEmpty()) {
            val db = DatabaseManager.getInstance().openDatabase()
            try {
                db.delete("crashes_table", "crash_id = ?", arrayOf(id))
            } finally {
                db.close()
            }
        } else {
            MessageSync.getInstance().sync()
        }
    }
}
