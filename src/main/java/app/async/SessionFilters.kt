/*
 * Holds one shared SessionSyncFilter for each mode from 0 to 3, plus a helper that keeps only the
 * session id from each id–state pair.
 */
package app.async

import app.session3.SessionState

object SessionFilters {
    @JvmField val throttleFilter = SessionSyncFilter(0)
    @JvmField val mergeFilter = SessionSyncFilter(1)
    @JvmField val identityFilter = SessionSyncFilter(2)
    @JvmField val emptyCheckFilter = SessionSyncFilter(3)

    fun extractIds(input: List<Pair<String, SessionState>>): List<String> {
        return input.map { it.first }
    }
}
