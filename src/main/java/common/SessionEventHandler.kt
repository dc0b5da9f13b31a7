package common

/**
 * The app's handler of chat session events: asked for a new session token (answered through
 * the given function, null for none), told when the session was refreshed or has closed.
 */
interface SessionEventHandler {
    fun onSessionTokenRequired(requester: (String?) -> Unit)

    fun onSessionRefreshed()

    fun onSessionClosed()
}
