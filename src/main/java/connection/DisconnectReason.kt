package connection

/** Why the connection is closed, as the session refresh names it. */
typealias DisconnectReason = connection.state.LogoutReason
