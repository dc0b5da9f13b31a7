package sendbird.chat

/** Where the chat connection stands, as the app asks for it. */
enum class ConnectionState2 {
    CONNECTING,
    OPEN,
    CLOSED
}
