package app.chat.commands

/** The socket was closed; [error] is why, where it closed on a failure. */
open class DisconnectedCommand(val error: Throwable?) : SocketCommand()
