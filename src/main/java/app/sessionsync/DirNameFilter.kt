/*
 * Filters directory listings by skipping the entry named after the owner's current session, root
 * directory or directory name, depending on mode.
 */
package app.sessionsync

import app.datahub.DataHub
import monitoring.MonitoringSpansDirectory
import java.io.File
import java.io.FileFilter

class DirNameFilter(private val owner: Any, private val mode: Int) : FileFilter {
    override fun accept(file: File): Boolean {
        return when (mode) {
            // Mode 0 also accepts plain files; every other mode accepts directories only.
            0 -> file.name != (owner as BaseCommand).currentSessionId
            1 -> file.isDirectory && file.name != (owner as MonitoringSpansDirectory).rootDirectory
            else -> file.isDirectory && file.name != (owner as DataHub).directoryName
        }
    }
}
