package chat.commands

/** Asks the connection to reconnect now; requests and stats wait meanwhile. */
object ReconnectEvent : ChatCommand(), PauseEvent
