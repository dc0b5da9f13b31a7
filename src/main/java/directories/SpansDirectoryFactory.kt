package directories

import app.files.ValidatedFile
import monitoring.MonitoringSpansDirectory
import java.io.File

/**
 * Builds the monitoring store under the directory [baseDirectory] gives (null while there is none):
 * `sr-monitoring` there, whose running span is the session [sessionId] names. Callers set the
 * session id before each invoke.
 */
open class SpansDirectoryFactory(private val baseDirectory: () -> File?) {
    @JvmField
    var sessionId: String? = null

    open operator fun invoke(): MonitoringSpansDirectory? {
        val base = baseDirectory() ?: return null
        val parent = base.parentFile ?: return null
        return MonitoringSpansDirectory(sessionId, ValidatedFile(parent, base.name))
    }
}
