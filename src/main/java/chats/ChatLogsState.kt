package chats

/** Where a chat's logs are on their way to the server. */
enum class ChatLogsState {
    READY_TO_BE_SENT,
    SENT,
}
