package chat.commands

/**
 * Marks a command during which request and stat sending wait for the connection.
 */
interface PauseEvent
