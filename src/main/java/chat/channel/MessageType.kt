package chat.channel

/**
 * The kind of a message; [value] is the command name that carries it, as sent in "type" and
 * "message_type". ALL matches every kind and is never sent.
 */
enum class MessageType(val value: String) {
    USER("MESG"),
    FILE("FILE"),
    ADMIN("ADMM"),
    ALL("")
}
