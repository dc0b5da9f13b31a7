package crashhandling

import android.content.Context
import app.crash6.Crash
import app.media.MediaUtils
import app.support3.DatabaseManager

/** A crash the server refused for the rate limit is not kept for a retry: its files and its row go. */
object CrashRateLimitHandler {
    @JvmStatic
    fun onRateLimited(context: Context, crash: Crash) {
        MediaUtils.deleteCrashAttachments(crash)
        val id = crash.id ?: return
        DatabaseManager.getInstance().openDatabase().delete("crashes_table", "crash_id = ?", arrayOf(id))
    }
}
