package common

import com.sendbird.android.exception.SendbirdException

/**
 * The app's handler of chat session events: asked for a new session token (answered through
 * the given function, null for none), told when the session was refreshed, could not be
 * refreshed (with why) or has closed.
 */
interface SessionEventHandler {
    fun onSessionTokenRequired(requester: (String?) -> Unit)

    fun onSessionRefreshed()

    fun onSessionClosed()

    fun onSessionError(e: SendbirdException)
}
