package app.callback

/** Told when a socket connect ends: the error, or the connected socket. */
fun interface ConnectionHandler {
    fun onConnect(error: Exception?, socket: Any?)
}
