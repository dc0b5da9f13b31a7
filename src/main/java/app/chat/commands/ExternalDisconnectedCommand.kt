package app.chat.commands

import chat.commands.ChatCommand

/** The app asked to disconnect (as opposed to the connection dropping). */
object ExternalDisconnectedCommand : ChatCommand()
