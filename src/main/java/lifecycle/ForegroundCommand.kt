package lifecycle

import chat.commands.ChatCommand

/** The app came back to the foreground: the connection resumes, lazily. */
object ForegroundCommand : ChatCommand()
