package directories

import monitoring.MonitoringSpansDirectory
import monitoring.SpanDirectory
import java.io.File

/** Picks the directory of one session in the monitoring store, whether or not it exists yet. */
class SessionDirectorySelector(private val sessionId: String) : DirectorySelector {
    override fun invoke(directory: Any?): List<File> =
        listOf(SpanDirectory(sessionId, directory as MonitoringSpansDirectory))
}
