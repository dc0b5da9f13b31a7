package directories

import monitoring.MonitoringSpansDirectory
import java.io.File

/**
 * Mode 0 picks the whole monitoring store (the spans directory itself); any other mode the
 * directories of earlier sessions, leaving the running session's.
 */
class StoreDirectorySelector(private val mode: Int) : DirectorySelector {
    override fun invoke(directory: Any?): List<File> {
        val spansDirectory = directory as MonitoringSpansDirectory
        return when (mode) {
            0 -> listOf(spansDirectory)
            else -> spansDirectory.listSessionDirectories()
        }
    }
}
