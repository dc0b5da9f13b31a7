package session

import com.sendbird.android.exception.SendbirdException

/** The session could not be refreshed this time; error is why (exception names the same). */
data class SessionRefreshError(
    val error: SendbirdException,
) : SessionEvent() {
    val exception: SendbirdException get() = error
}
