package connection.state

/** The connection config (pings, reconnect back-off, login time), as the connection states name it. */
typealias ReconnectConfig = app.connection.state.ReconnectState
