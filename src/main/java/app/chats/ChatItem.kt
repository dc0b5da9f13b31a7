package app.chats

/**
 * A chat message: its chat, sync state and attachments.
 */
class ChatItem(@JvmField val id: String?, @JvmField val chatId: String?) {
    @JvmField
    var messageState: MessageState = MessageState.READY_TO_BE_SENT

    @JvmField
    val attachments: MutableList<Any?> = ArrayList()

    override fun toString(): String = "ChatItem(id=$id, chatId=$chatId, state=$messageState)"
}
