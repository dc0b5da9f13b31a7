package chatcontrol

/**
 * Controls one chat session: its id (replaced when the server assigns one) and its items.
 */
class ChatController(@JvmField val session: Session) {
    /**
     * A chat session and its items.
     */
    class Session(@JvmField var id: String?) {
        @JvmField
        val items: MutableList<Any?> = ArrayList()
    }
}
