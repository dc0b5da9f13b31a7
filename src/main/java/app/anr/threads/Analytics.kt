package app.anr.threads

import android.os.Looper
import app.model2.CoreConfigHolder
import app.model2.Logger2
import org.json.JSONObject
import java.io.PrintWriter
import java.io.StringWriter

/**
 * The error of a crash report: the throwable's name, text, message and stack trace. Without a
 * throwable (a fatal hang) the stack of [thread], the main thread when null, stands for the error,
 * taken when the JSON is built.
 */
class Analytics(
    val throwable: Throwable?,
    val thread: Thread? = null,
) : Logger2() {

    override fun toJson(): JSONObject = runCatching {
        val error = JSONObject()
        if (throwable != null) {
            val trace = StringWriter()
            throwable.printStackTrace(PrintWriter(trace))
            error.put("name", throwable.javaClass.name)
                .put("exception", throwable.toString())
                .put("message", throwable.message ?: "")
                .put("stackTrace", trace.toString())
        } else {
            val stuck = thread ?: Looper.getMainLooper().thread
            error.put("stackTrace", CoreConfigHolder.stackTraceWithFrames(stuck, 0, true).first)
        }
        error
    }.resultOrDefault("Failed parsing crash error", JSONObject())

    // Duration text of the chat connection's timer log lines
    companion object {
        /** [ms] as seconds with millisecond precision, e.g. 1500 as "1.500s". */
        @JvmStatic
        fun formatMillis(ms: Long): String = String.format(java.util.Locale.US, "%.3fs", ms / 1000.0)

        /** The locale the context's resources resolve to, as a language tag (the surveys' targeting reads it). */
        @JvmStatic
        fun resolveForContext(context: android.content.Context): String =
            context.resources.configuration.locales[0].toLanguageTag()

        @JvmStatic
        fun formatDuration(ms: Long): String = formatMillis(ms)

        // Start-up cleanup of the view hierarchy images an earlier run left
        /** Empties [dir] (the directory itself stays); a missing directory is left alone. */
        @JvmStatic
        fun record(dir: java.io.File) {
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }

        // Keeping an ANR incident once its state is written
        /** Makes the folder of the incident's state file, under the app's files when the path is relative. */
        @JvmStatic
        fun prepare(incident: app.anr.AnrIncident, context: android.content.Context) {
            val file = incident.getStateFile() ?: return
            val folder = (if (file.isAbsolute) file else java.io.File(context.filesDir, file.path)).parentFile
            folder?.mkdirs()
        }

        /** Stores the incident as a row of anrs_table, not uploaded yet (upload state 0). */
        @JvmStatic
        fun save(incident: app.anr.AnrIncident) {
            val values = android.content.ContentValues()
            values.put("anr_id", incident.id)
            values.put("state", incident.getStateFile()?.path)
            values.put("anr_upload_state", 0)
            val db = app.support3.DatabaseManager.getInstance().openDatabase()
            try {
                db.insert("anrs_table", values)
            } finally {
                db.close()
            }
        }
    }
}
