package app.chat.commands

import chat.commands.ChatCommand

/** A command about the web socket's state, routed to the connection. */
abstract class SocketCommand : ChatCommand()
