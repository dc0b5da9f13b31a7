package keys

import app.chat.ChannelOrder

/** Preference keys of the channel list sync. */
object ChannelSyncKeys {
    /**
     * The key the next-page token of the channel sync of [order] is kept under. Orders other than
     * the last message and the channel name share the chronological key.
     */
    @JvmStatic
    fun syncTokenKey(order: ChannelOrder): String = when (order) {
        ChannelOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2"
        ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2"
        else -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2"
    }
}
