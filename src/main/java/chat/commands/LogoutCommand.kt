package chat.commands

import connection.state.DisconnectReason

/**
 * Carries the reason the connection is ended on logout.
 */
data class LogoutCommand(val reason: DisconnectReason) : ChatCommand()
