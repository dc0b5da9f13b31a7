package chat.commands

/**
 * A command the connection state machine is given (connecting, logged in, logout, internal disconnect).
 */
abstract class ChatCommand
