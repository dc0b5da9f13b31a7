package push

/** How a push token registration ended: sent and accepted, waiting for a connection, or failed. */
enum class PushResult {
    SUCCESS,
    PENDING,
    ERROR
}
