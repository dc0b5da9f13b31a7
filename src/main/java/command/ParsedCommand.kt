package command

/** A command built from a fallback API answer (its type, JSON text and that it came from the API). */
typealias ParsedCommand = app.chat.command.CommandWithFlag
