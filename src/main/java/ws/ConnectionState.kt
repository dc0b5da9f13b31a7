package ws

/** Where the web socket client's connection stands. */
enum class ConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    CLOSING,
    CLOSED,
}
