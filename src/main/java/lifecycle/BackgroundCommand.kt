package lifecycle

import chat.commands.ChatCommand

/** The app went to the background: the connection starts its background timer. */
object BackgroundCommand : ChatCommand()
