package instrument

import app.collections.AppContextHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import uploads.ReportCallback
import reports.ErrorReporter2 as ReportsUploader
import java.io.File
import java.io.IOException

/**
 * The instrument reports kept on disk (crash, crash-shield and error reports, one JSON file each)
 * and their upload.
 */
object ErrorReporter2 {
    private const val DIR_NAME = "instrument"

    /** The folder of the reports (made when missing); null without an app context or folder. */
    @JvmStatic
    fun getReportDir(): File? {
        val dir = ReportsUploader.getReportsDirectory()
            ?: AppContextHolder.getApplicationContext()?.let { File(it.cacheDir, DIR_NAME) }
            ?: return null
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** The JSON of the report file [name], or null when it is missing or unreadable. */
    @JvmStatic
    fun readReport(name: String?): JSONObject? {
        val dir = getReportDir() ?: return null
        if (name == null) return null
        return try {
            JSONObject(File(dir, name).readText())
        } catch (e: IOException) {
            null
        } catch (e: JSONException) {
            null
        }
    }

    /** Uploads [reports] under [key]; [callback] hears the outcome. */
    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: ReportCallback) {
        ReportsUploader.submit(key, reports, callback)
    }
}
