package chat.commands

import command.Command

/** A command the chat client raises about its own connection (connecting, logged in, logged out, ...). */
abstract class ChatCommand : Command
