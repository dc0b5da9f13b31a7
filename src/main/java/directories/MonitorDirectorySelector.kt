package directories

import monitoring.MonitoringSpansDirectory
import java.io.File

/**
 * Mode 1 (the mode callers give) picks the running session's directory of the monitoring store,
 * or nothing while no session runs; any other mode picks the whole store.
 */
class MonitorDirectorySelector(private val mode: Int) : DirectorySelector {
    override fun invoke(directory: Any?): List<File> {
        val spansDirectory = directory as MonitoringSpansDirectory
        return when (mode) {
            1 -> listOfNotNull(spansDirectory.createSpan())
            else -> listOf(spansDirectory)
        }
    }
}
