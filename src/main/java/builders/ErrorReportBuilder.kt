package builders

import reports.TimedItem
import java.io.File

/**
 * Reads a stored report file: its time is the number in its name ("crash_<millis>.json"), else its
 * modification time.
 */
object ErrorReportBuilder {
    @JvmStatic
    fun fromFile(file: File): TimedItem {
        val time = Regex("\\d+").find(file.name)?.value?.toLongOrNull() ?: file.lastModified()
        return TimedItem(file, time)
    }
}
