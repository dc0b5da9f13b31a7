package app.groupchannel

/** A handler the channel sync subscribes to the connection: told the user and access token of each (re)connect. */
fun interface ConnectionHandler2 {
    fun onConnected(userId: String?, accessToken: String?)
}
