package session.writers

import app.sessioncache.SessionCacheModel

/** Fills a cached session with its app flows, read for the session's id. */
fun interface SessionFlowWriter {
    fun updateVelreTia(sessionId: String, sessionCacheModel: SessionCacheModel)
}
