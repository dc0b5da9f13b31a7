package app.chats

/**
 * Where a chat message stands in its sync.
 */
enum class MessageState {
    NOT_AVAILABLE,
    STAY_OFFLINE,
    READY_TO_BE_SENT,
    SENT,
    READY_TO_BE_SYNCED,
    SYNCED,
}
