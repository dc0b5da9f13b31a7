package app.user

import app.lambda.ChatClient
import callback.ConnectCallback

/**
 * One connect of [userId]: the client opens a session for the user (with [authToken] when given)
 * and connects it under [connectId]; [handler] hears the result.
 */
internal class UserTask(
    private val handler: ConnectCallback?,
    private val client: ChatClient,
    private val userId: String,
    private val authToken: String?,
    private val connectId: String,
) : Runnable {
    override fun run() {
        client.createSession(userId, authToken ?: "", null).connect(connectId, handler)
    }
}
