package crashcache

import anr.AnrHandler
import app.collections.AppContextHolder
import org.json.JSONObject
import startup.CrashHandler
import java.io.File

/**
 * The crash reports waiting in the crash cache (startup.CrashHandler's files/crash_reports/), ANR
 * reports apart; each is named by its file name.
 */
object CacheDirs {
    @JvmStatic
    fun getCachedCrashes(): ArrayList<String> = ArrayList(reports(anr = false).map { it.name })

    @JvmStatic
    fun getCrashesCount(): Int = reports(anr = false).size

    /** Drops cached files that are no report (unreadable JSON), so that the sync sends only reports. */
    @JvmStatic
    fun prepareCrashes() {
        val context = AppContextHolder.getApplicationContext() ?: return
        for (file in CrashHandler.cachedReports(context)) {
            if (readReport(file) == null) file.delete()
        }
    }

    /** The cached reports of one kind: ANR reports carry the AnrError as their error. */
    @JvmStatic
    fun reports(anr: Boolean): List<File> {
        val context = AppContextHolder.getApplicationContext() ?: return emptyList()
        return CrashHandler.cachedReports(context).filter { file ->
            val report = readReport(file) ?: return@filter !anr
            val isAnr = report.optJSONObject("error")?.optString("name") == AnrHandler.AnrError::class.java.name
            isAnr == anr
        }
    }

    private fun readReport(file: File): JSONObject? = try {
        JSONObject(file.readText())
    } catch (e: Exception) {
        null
    }
}
