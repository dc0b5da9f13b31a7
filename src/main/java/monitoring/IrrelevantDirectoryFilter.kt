/*
 * Selects the session directories of a spans directory whose session id is not among the cached
 * ids, keeps them in listing order, and logs their ids.
 */
package monitoring

import directories.DirectorySelector
import logging.SrLogger

class IrrelevantDirectoryFilter(private val cachedSessionsIds: ArrayList<String>) :
    DirectorySelector {
    override fun invoke(directory: Any?): List<SpanDirectory> {
        val spansDirectory = directory as MonitoringSpansDirectory
        val cachedSessionsIds = this.cachedSessionsIds
        val destination = ArrayList<SpanDirectory>()
        for (element in spansDirectory.listSessionDirectories()) {
            // Example: cached ["a","b"] with directories a and c gives [c]; an empty cached list
            // selects every directory.
            if (!cachedSessionsIds.contains(element.sessionId)) {
                destination.add(element)
            }
        }
        val msg = "[Monitoring] Deduced irrelevant directories " + destination.map { it.sessionId }
        SrLogger.info(msg, "IBG-SR")
        return destination
    }
}
