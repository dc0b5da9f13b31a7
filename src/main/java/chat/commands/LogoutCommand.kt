/*
 * Chat command carrying a LogoutReason, imported here under the alias DisconnectReason.
 */
package chat.commands

import connection.state.LogoutReason as DisconnectReason

data class LogoutCommand(val reason: DisconnectReason) : ChatCommand()
