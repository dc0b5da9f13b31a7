package app.chat

/** Whether a list keeps only channels with unread messages; value is what the server takes. */
enum class UnreadChannelFilter(val value: String) {
    ALL("all"),
    UNREAD_MESSAGE("unread_message")
}
