package logfiles

import android.content.Context
import java.io.File

/** Appends the SDK's log lines to files/instabug/logs.txt (nothing without a context). */
class LogFileWriter(private val context: Context?) {
    val file: File? get() = context?.let { File(File(it.filesDir, "instabug"), "logs.txt") }

    @Synchronized
    fun write(lines: List<String>) {
        val target = file ?: return
        target.parentFile?.mkdirs()
        target.appendText(lines.joinToString(separator = "\n", postfix = "\n"))
    }
}
