package chat.commands

/** The chat SDK's bus message under the name this package's files import. */
typealias Command = command.Command
