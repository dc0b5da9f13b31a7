package app.message

/**
 * Where a notification message stands for its reader; value is what the server sends and what
 * the notification_message_status column stores.
 */
enum class MessageStatus(val value: String) {
    NONE("NONE"),
    SENT("SENT"),
    READ("READ")
}
