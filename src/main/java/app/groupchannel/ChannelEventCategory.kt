package app.groupchannel

/**
 * What a channel event (SYEV) says happened; category is the "cat" code the server sends. For an
 * event whose useWithoutCache is true, a cached channel is fetched again before it is applied.
 */
enum class ChannelEventCategory(val category: Int, private val refetch: Boolean = false) {
    NONE(0),
    CHANNEL_JOIN(1),
    CHANNEL_LEAVE(2),
    CHANNEL_OPERATOR_CHANGED(3),
    CHANNEL_INVITE(4),
    CHANNEL_DECLINE_INVITE(5),
    CHANNEL_ENTER(6),
    CHANNEL_EXIT(7),
    USER_CHANNEL_UNMUTE(8),
    USER_CHANNEL_MUTE(9),
    USER_CHANNEL_UNBAN(10),
    USER_CHANNEL_BAN(11),
    CHANNEL_UNFREEZE(12),
    CHANNEL_FREEZE(13),
    TYPING_START(14),
    TYPING_END(15),
    CHANNEL_PROP_CHANGED(16, refetch = true),
    CHANNEL_META_DATA_CHANGED(17),
    CHANNEL_META_COUNTERS_CHANGED(18),
    CHANNEL_PINNED_MESSAGE_UPDATED(19),
    CHANNEL_DELETED(20),
    CHANNEL_HIDDEN(21),
    CHANNEL_UNHIDDEN(22);

    /** The event changes more of the channel than it carries, so the cached copy is refreshed. */
    fun useWithoutCache(): Boolean = refetch

    companion object {
        /** NONE for a code no category has. */
        @JvmStatic
        fun from(category: Int): ChannelEventCategory = values().firstOrNull { it.category == category } ?: NONE
    }
}
