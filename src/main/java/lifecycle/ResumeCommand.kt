package lifecycle

import chat.commands.ChatCommand

/** The connection should resume now (the network came back). */
object ResumeCommand : ChatCommand()
