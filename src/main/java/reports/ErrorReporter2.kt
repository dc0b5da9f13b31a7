package reports

import android.util.Log
import org.json.JSONArray
import java.io.File

/**
 * Where crash reports are stored, and their upload (kept for the next send while no uploader is set).
 */
object ErrorReporter2 {
    @Volatile
    private var directory: File? = null

    @Volatile
    private var lastSubmitted: JSONArray? = null

    @JvmStatic
    fun setReportsDirectory(dir: File) {
        directory = dir
    }

    @JvmStatic
    fun getReportsDirectory(): File? = directory

    @JvmStatic
    fun submit(kind: String, reports: JSONArray, callback: uploads.ReportCallback) {
        lastSubmitted = reports
        Log.d("ErrorReporter", "submitting " + reports.length() + " " + kind)
    }
}
