package app.message

/**
 * Who a message mentions: the users listed with it, or the whole channel. value is what the API sends
 * as mention_type.
 */
enum class MentionType(val value: String) {
    USERS("users"),
    CHANNEL("channel"),
}
