/*
 * A per-session folder under MonitoringSpansDirectory, named by its session id.
 */
package monitoring

import app.files.ValidatedFile

class SpanDirectory(
    @JvmField val sessionId: String,
    parent: MonitoringSpansDirectory
) : ValidatedFile(parent, sessionId)
