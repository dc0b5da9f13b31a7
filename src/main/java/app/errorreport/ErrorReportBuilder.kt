package app.errorreport

import app.collections.AppContextHolder
import app.crashlog.CrashTypes
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * One error report of the SDK itself: the throwable's class and message, its stack as lines, the
 * type and the time (seconds). report() writes it as JSON under cache/instrument/, named by type
 * and the write time in milliseconds (two reports of one second keep apart), where the sender
 * picks it up.
 */
class ErrorReportBuilder private constructor(
    val type: CrashTypes,
    val reason: String?,
    val callstack: JSONArray,
    val timestamp: Long,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("type", type.name)
        .put("reason", reason)
        .put("callstack", callstack)
        .put("timestamp", timestamp)

    /** Writes the report; returns the file, or null when there is no context or the write fails. */
    fun report(): File? {
        val context = AppContextHolder.getApplicationContext() ?: return null
        val dir = File(context.cacheDir, DIRECTORY)
        if (!dir.isDirectory && !dir.mkdirs()) return null
        val file = File(dir, "${type.prefix}${System.currentTimeMillis()}.json")
        return try {
            file.writeText(toJson().toString())
            file
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val DIRECTORY = "instrument"

        @JvmStatic
        fun create(throwable: Throwable?, type: CrashTypes): ErrorReportBuilder {
            val stack = JSONArray()
            var cause = throwable
            var depth = 0
            // The cause chain is followed a bounded number of steps, so a cyclic chain ends.
            while (cause != null && depth < 10) {
                cause.stackTrace.forEach { stack.put(it.toString()) }
                cause = cause.cause
                depth++
            }
            val reason = throwable?.let { "${it.javaClass.name}: ${it.message}" }
            return ErrorReportBuilder(type, reason, stack, System.currentTimeMillis() / 1000)
        }
    }
}
