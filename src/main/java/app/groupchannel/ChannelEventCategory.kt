package app.groupchannel

/**
 * What a channel event (SYEV) says happened; category is the "cat" code the server sends. For an
 * event whose useWithoutCache is true, a cached channel is fetched again before it is applied.
 */
enum class ChannelEventCategory(val category: Int, private val refetch: Boolean = false) {
    NONE(0),
    CHANNEL_JOIN(10000),
    CHANNEL_LEAVE(10001),
    CHANNEL_OPERATOR_CHANGED(10002),
    CHANNEL_INVITE(10020),
    CHANNEL_DECLINE_INVITE(10022),
    CHANNEL_ENTER(10102),
    CHANNEL_EXIT(10103),
    USER_CHANNEL_UNMUTE(10200),
    USER_CHANNEL_MUTE(10201),
    USER_CHANNEL_UNBAN(10600),
    USER_CHANNEL_BAN(10601),
    CHANNEL_UNFREEZE(10700),
    CHANNEL_FREEZE(10701),
    TYPING_START(10900),
    TYPING_END(10901),
    CHANNEL_PROP_CHANGED(11000, refetch = true),
    CHANNEL_META_DATA_CHANGED(11100),
    CHANNEL_META_COUNTERS_CHANGED(11200),
    CHANNEL_PINNED_MESSAGE_UPDATED(11300),
    CHANNEL_DELETED(12000),
    CHANNEL_HIDDEN(13000),
    CHANNEL_UNHIDDEN(13001);

    /** The event changes more of the channel than it carries, so the cached copy is refreshed. */
    fun useWithoutCache(): Boolean = refetch

    companion object {
        /** NONE for a code no category has. */
        @JvmStatic
        fun from(category: Int): ChannelEventCategory = values().firstOrNull { it.category == category } ?: NONE
    }
}
