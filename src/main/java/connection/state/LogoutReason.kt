package connection.state

/**
 * Why a session logged out or dropped its connection.
 */
enum class LogoutReason {
    NORMAL,
    LOGI_EXCEPTION,
    WEB_SOCKET_NOT_CONNECTED,
    EXTERNAL_DISCONNECT,
    SESSION_TOKEN_REVOKED
}
