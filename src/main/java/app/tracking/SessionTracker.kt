package app.tracking

import session.SessionInfo
import session.SessionTracker as Sessions

/**
 * Marks the sessions the background-ANR feature tracks: each track() takes the running session (if
 * any) as tracked, so its ANRs can later be told from those of untracked sessions.
 */
class SessionTracker {
    val trackedSessions: MutableList<SessionInfo> = java.util.concurrent.CopyOnWriteArrayList()

    fun track() {
        val session = Sessions.currentSession ?: return
        if (session !in trackedSessions) trackedSessions.add(session)
    }

    fun isTracked(session: SessionInfo): Boolean = session in trackedSessions

    companion object {
        private val instance = SessionTracker()

        @JvmStatic
        fun getInstance(): SessionTracker = instance
    }
}
