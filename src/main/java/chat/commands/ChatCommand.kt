package chat.commands

import command.Command

/**
 * A command the connection state machine is given (connecting, logged in, logout, internal disconnect).
 */
abstract class ChatCommand : Command
