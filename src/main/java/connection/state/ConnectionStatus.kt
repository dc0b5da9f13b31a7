package connection.state

/** What the connection is doing, as its stats record it: nothing, a first connect, or a reconnect. */
enum class ConnectionStatus {
    IDLE,
    CONNECTING,
    RECONNECTING
}
