package app.chat.commands

/** The connection is trying to reconnect. */
object ReconnectingCommand : SocketCommand()
