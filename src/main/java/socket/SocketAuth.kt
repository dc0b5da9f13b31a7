package socket

/**
 * How the chat socket signs in when it connects: a first connect carries the user id and its
 * access token, a reconnect carries the session key the server gave at login.
 */
sealed class SocketAuth {
    /** The query parameters this sign-in adds to the socket URL (values not yet encoded). */
    abstract fun queryParams(): Map<String, String>
}
