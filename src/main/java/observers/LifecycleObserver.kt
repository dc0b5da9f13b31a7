package observers

import session.Session

/**
 * A trace handler that follows the monitoring sessions: it registers and unregisters itself, and
 * hears when a new session replaces the previous one.
 */
interface LifecycleObserver {
    fun registerObserver()

    fun unregisterObserver()

    fun onNewSessionStarted(previousSession: Session, currentSession: Session)
}
