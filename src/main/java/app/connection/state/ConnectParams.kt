package app.connection.state

/** What a chat session connects with: the access (session) key and the web socket host URL. */
data class ConnectParams(val accessToken: String?, val hostUrl: String)
