package app.sync

/**
 * When the last chat message was sent (millis).
 */
object SyncTimes {
    @Volatile
    private var lastMessageTime = 0L

    @JvmStatic
    fun setLastMessageTime(time: Long) {
        lastMessageTime = time
    }

    @JvmStatic
    fun getLastMessageTime(): Long = lastMessageTime
}
