package ws

/** The chat web socket client, as the socket callbacks name it. */
typealias SocketClient = connect.WebSocketClient
