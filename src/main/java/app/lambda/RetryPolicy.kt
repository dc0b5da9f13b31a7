package app.lambda

/**
 * How long the chat SDK waits: for a socket connect, for a command's ack, for a LOGI reply when
 * refreshing the session key, and for the app to hand over a new session token.
 */
class RetryPolicy {
    var connectTimeoutSeconds: Long = 10L
    var timeoutSeconds: Long = 10L
    var waitMillis: Long = 10_000L
    var tokenWaitMillis: Long = 60_000L

    // The least time between two typing commands of a channel.
    var intervalMillis: Long = 1_000L
}
