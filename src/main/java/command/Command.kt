package command

/** A message on the chat SDK's command bus (sent, received, or internal to the connection). */
interface Command
