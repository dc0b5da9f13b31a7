package command

/** A command read from the socket or a fallback API answer, as the send tasks name it. */
typealias ReceivedCommand = app.chat.command.ReceiveCommand
