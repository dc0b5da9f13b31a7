package reports

import android.util.Log
import app.collections.AppContextHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Bug reports the user sent that have not reached the server yet, oldest first. They are cached in
 * the app's cache directory (pending_bug_reports.json) as they are added and removed, so a report
 * sent offline is still there at the next start: the list reads the cache on its first use in a
 * process.
 */
object PendingReportsStore {
    private val reports: CachedReports by lazy { CachedReports() }

    @JvmStatic
    fun getPendingReports(): MutableList<JSONObject> = reports

    /** The cache file in the running app's cache directory; null before the app has a context. */
    private fun file(): File? =
        AppContextHolder.getApplicationContext()?.let { File(it.cacheDir, "pending_bug_reports.json") }

    private class CachedReports : CopyOnWriteArrayList<JSONObject>() {
        init {
            try {
                val file = file()
                if (file != null && file.isFile) {
                    val cached = JSONArray(file.readText())
                    for (i in 0 until cached.length()) super.add(cached.getJSONObject(i))
                }
            } catch (e: Exception) {
                Log.e("IBG-BR", "The cached bug reports can't be read", e)
            }
        }

        override fun add(element: JSONObject): Boolean = super.add(element).also { save() }

        override fun remove(element: JSONObject): Boolean = super.remove(element).also { save() }

        @Synchronized
        private fun save() {
            try {
                file()?.writeText(JSONArray(this as Collection<*>).toString())
            } catch (e: IOException) {
                Log.e("IBG-BR", "The bug reports can't be cached", e)
            }
        }
    }
}
