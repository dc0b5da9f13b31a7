/*
 * Wraps the exception that ended a revoked session as a SessionEvent.
 */
package session

import com.sendbird.android.exception.SendbirdException

internal data class SessionRevoked(
    val error: SendbirdException,
) : SessionEvent()
