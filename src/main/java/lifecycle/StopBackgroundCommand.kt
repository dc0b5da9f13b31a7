package lifecycle

import chat.commands.ChatCommand

/** The background timer is no longer wanted: stop it and check whether to disconnect. */
object StopBackgroundCommand : ChatCommand()
