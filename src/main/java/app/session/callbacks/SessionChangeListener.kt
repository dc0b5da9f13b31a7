package app.session.callbacks

import app.sessions.Session

/**
 * Told of a session change: the running session, and the one before it (null for the first).
 */
interface SessionChangeListener {
    operator fun invoke(change: Pair<Session, Session?>)
}
