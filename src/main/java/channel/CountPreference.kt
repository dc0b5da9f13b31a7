package channel

/** Which unread counts a group channel keeps for the user. */
enum class CountPreference(val value: String) {
    ALL("all"),
    UNREAD_MESSAGE_COUNT_ONLY("unread_message_count_only"),
    UNREAD_MENTION_COUNT_ONLY("unread_mention_count_only"),
    OFF("off"),
}
