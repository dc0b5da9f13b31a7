package app.chat.commands

/** The socket is connected and logged in for [userId]. */
open class ConnectedCommand(val userId: String?) : SocketCommand()
