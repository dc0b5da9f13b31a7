package socket

/** A reconnect: the session key of the logged-in session stands for the user and token. */
class DeleteFailure(val sessionKey: String) : SocketAuth() {
    override fun queryParams(): Map<String, String> = mapOf("key" to sessionKey)
}
