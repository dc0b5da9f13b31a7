package app.storage

import android.content.ContentValues
import app.support3.DatabaseManager

/** The stored crashes (crashes_table): a crash's row is updated in place by its id. */
object CacheDirs {
    @JvmStatic
    fun update(id: String, values: ContentValues) {
        DatabaseManager.getInstance().getDatabase().update("crashes_table", values, "crash_id = ?", arrayOf(id))
    }
}
