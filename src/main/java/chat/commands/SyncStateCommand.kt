package chat.commands

/** Asks for the local state to be synced after a reconnect; lazyCallNotAllowed forbids deferring it. */
data class SyncStateCommand(val lazyCallNotAllowed: Boolean) : ChatCommand()
