/*
 * Chat command with a user id and nullable token; also a PauseEvent.
 */
package chat.commands

data class ConnectingCommand(val userId: String, val authToken: String?) : ChatCommand(), PauseEvent
