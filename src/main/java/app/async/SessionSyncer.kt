/*
 * Promotes stored sessions from OFFLINE to READY_FOR_SYNC after passing them through a filter
 * supplied by the caller. The store is resolved lazily through the mode-0 DependencyProvider.
 */
package app.async

import app.session3.SessionState
import sessionstore.SessionStoreBase

object SessionSyncer : ActivityTabListener {

    @JvmField
    val storeHolder = lazy(DependencyProvider.sessionStoreProvider)

    override fun syncOfflineSessions(filter: ListTransform) {
        val sessions = (storeHolder.value as SessionStoreBase)
            .getSessionsByStatus(SessionState.OFFLINE, SessionState.READY_FOR_SYNC)
            .let(filter::transform)

        if (sessions.isNotEmpty()) {
            // Pairs that are already READY_FOR_SYNC get through the filter but are left as they
            // are; only OFFLINE ids are updated.
            val offlineIds = sessions
                .filter { it.second == SessionState.OFFLINE }
                .map { it.first }
            if (offlineIds.isNotEmpty()) {
                (storeHolder.value as SessionStoreBase).updateSessionStatus(
                    SessionState.OFFLINE,
                    SessionState.READY_FOR_SYNC,
                    offlineIds
                )
            }
        }
    }
}
