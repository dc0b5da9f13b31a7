package monitoring

import storage.ValueWriter
import java.io.File

/**
 * Writes a session's monitoring counters as JSON to its `analytics.txt` (the file
 * [AnalyticsFileProvider] names), making the session directory first; the file holds the latest
 * counters only. Gives the file, or null when the counters can't be put as JSON.
 */
internal class MonitoringLogWriter : ValueWriter {
    override fun write(target: File, value: Any?): Any? {
        val json = (value as SRAnalytics).toJson() ?: return null
        target.mkdirs()
        val file = AnalyticsFileProvider().invoke(target) as File
        file.writeText(json.toString())
        return file
    }
}
