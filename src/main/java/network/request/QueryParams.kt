package network.request

import app.participant.User
import app.socket.SyncMode

/**
 * A chat GET request: its URL, its single-valued query parameters and the list-valued ones
 * (extraParams), its headers, whether it needs the session and the user, whether it includes the
 * parent, whether it is synced again and on which client type it runs.
 */
interface QueryParams {
    val requestUrl: String
    val requiresSession: Boolean
    val isSyncable: Boolean
    val isRetryable: Boolean
    val extraParams: Map<String, Any?>
    val params: Map<String, String?>
    val headers: Map<String, String>
    val requiresUser: Boolean
    val shouldIncludeParent: Boolean
    val syncMode: SyncMode

    fun userInfo(): User?
}
