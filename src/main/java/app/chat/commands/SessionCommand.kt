package app.chat.commands

import chat.commands.ChatCommand

/** A command about the chat session (its key refreshed, revoked, ...), routed to the connection. */
abstract class SessionCommand : ChatCommand()
