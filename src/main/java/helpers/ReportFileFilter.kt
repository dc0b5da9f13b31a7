package helpers

import java.io.File
import java.io.FilenameFilter

/**
 * Picks the instrument report files of one kind by their name: 9 crash-shield reports, 12 error
 * reports, any other kind crash reports.
 */
class ReportFileFilter(@JvmField val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        val prefix = when (kind) {
            9 -> "shield_log_"
            12 -> "error_log_"
            else -> "crash_log_"
        }
        return name.matches(Regex("^" + prefix + "[0-9]+\\.json$"))
    }
}
