/*
 * Manages the sr-monitoring directory, whose children are per-session SpanDirectory folders.
 * createSpan builds the folder named by rootDirectory, or returns null when rootDirectory is null.
 * getOldSpans lists the existing children that pass DirNameFilter and wraps each one by its file
 * name.
 */
package monitoring

import app.files.BaseMonitoringSpan
import app.files.ValidatedFile
import app.sessionsync.DirNameFilter
import logging.DebugLogger
import util.ErrorLogger

class MonitoringSpansDirectory(
    @JvmField val rootDirectory: String?,
    directory: ValidatedFile
) : BaseMonitoringSpan(directory, "sr-monitoring") {

    override fun createSpan(): ValidatedFile? = rootDirectory?.let { SpanDirectory(it, this) }

    /**
     * A failed listing falls back to the empty list passed to ErrorLogger.recover, along with the
     * given message and tag. A null listFiles result also gives an empty list.
     */
    override fun getOldSpans(): List<ValidatedFile> = ErrorLogger.recover(
        4,
        runCatching {
            listFiles(DirNameFilter(this, 1))
                ?.map { file -> SpanDirectory(file.name, this) }
                ?: emptyList()
        },
        emptyList(),
        DebugLogger.format("[Monitoring] Error retrieving monitoring old spans directories"),
        "IBG-SR"
    )

    /** The session directories of earlier sessions (every one but the running session's). */
    fun listSessionDirectories(): List<SpanDirectory> = getOldSpans().filterIsInstance<SpanDirectory>()
}
