/*
 * Deletes rows from the crash_attachments table, either by row id or by key within one crash.
 */
package assets

import app.support3.DatabaseManager

/**
 * Crash attachments in the database (table crash_attachments).
 */
object CrashAttachments {
    @JvmStatic
    fun deleteById(id: Long) {
        val db = DatabaseManager.getInstance().openDatabase()
        // The finally block closes this call's connection even when the delete throws.
        try {
            db.delete("crash_attachments", "id = ?", arrayOf(id.toString()))
        } finally {
            db.close()
        }
    }

    @JvmStatic
    fun deleteByKey(key: String?, crashId: String?) {
        val db = DatabaseManager.getInstance().openDatabase()
        try {
            // Only rows that match both the key and the crash id are removed.
            db.delete("crash_attachments", "key = ? AND crash_id = ?", arrayOf(key, crashId))
        } finally {
            db.close()
        }
    }
}
