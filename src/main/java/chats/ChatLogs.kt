package chats

/** The logs that go with a chat, and whether they were sent. */
class ChatLogs(val chatId: String?) {
    @Volatile
    var state: ChatLogsState = ChatLogsState.READY_TO_BE_SENT
}
