package app.lambda

import app.participant.User
import callback.ConnectCallback
import com.sendbird.android.exception.SendbirdException

/**
 * The local caching setup a connect hands to the client's db worker (kind 0): the caching jobs
 * start (a failed connect, [e] set, loads the cache but starts no sync), then the connect handler
 * hears the outcome.
 */
internal class Function0Impl(
    val client: ChatClient,
    val e: SendbirdException?,
    val connectId: String,
    val handler: ConnectCallback?,
    val user: User?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        client.startLocalCachingJobs2(e, connectId)
        handler?.onConnected(user, e)
    }
}
