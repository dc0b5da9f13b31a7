package app.chat.commands

import chat.commands.ChatCommand

/** The app went to the foreground ([foreground]) or the background, routed to the connection. */
open class LifecycleCommand(val foreground: Boolean) : ChatCommand()
