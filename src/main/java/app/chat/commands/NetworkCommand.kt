package app.chat.commands

import chat.commands.ChatCommand

/** The device's network came up ([connected]) or went down, routed to the connection. */
open class NetworkCommand(val connected: Boolean) : ChatCommand()
