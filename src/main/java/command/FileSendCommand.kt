package command

/** The FILE socket command, as the file send task names it. */
typealias FileSendCommand = app.chat.command.FileMessageCommand
