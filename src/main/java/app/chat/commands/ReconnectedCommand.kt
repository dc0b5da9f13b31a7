package app.chat.commands

/** The socket is connected again after a reconnect, for [userId]. */
class ReconnectedCommand(userId: String?) : ConnectedCommand(userId)
