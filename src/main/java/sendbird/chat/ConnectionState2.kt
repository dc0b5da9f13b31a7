package sendbird.chat

/** The state of the chat connection as the SDK reports it. */
enum class ConnectionState2 {
    CONNECTING,
    OPEN,
    CLOSED,
}
