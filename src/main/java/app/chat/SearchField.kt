package app.chat

/** The channel fields a search query looks in. */
enum class SearchField {
    MEMBER_NICKNAME,
    CHANNEL_NAME
}
