package app.chatprefs

/**
 * Chat settings: when chats were last synced. kind names the settings source.
 */
class ChatSettings(@JvmField val kind: Int) {
    @Volatile
    var lastSyncTime: Long = 0L
        private set

    fun setLastSyncTime(time: Long) {
        lastSyncTime = time
    }

    companion object {
        @JvmField
        var instance: ChatSettings? = null
    }
}
