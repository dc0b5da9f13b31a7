package connection.state

/** The broadcast that tells the connection handlers the user is connected (kind 0) or disconnected (1). */
internal typealias ConnectionAction = ConnectionStateTask
