package connection.state

/** Where the socket of a connection attempt stands, as its stats record it. */
enum class ConnectionStateValue {
    CONNECTING,
    OPEN,
    CLOSED
}
