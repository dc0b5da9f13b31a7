package app.apis

/**
 * The connection of an API client to one API.
 */
interface ApiConnection {
    fun connect()

    fun disconnect()

    fun isConnected(): Boolean
}
