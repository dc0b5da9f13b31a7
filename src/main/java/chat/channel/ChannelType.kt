package chat.channel

/**
 * The kind of a channel; [value] is its "channel_type" on the wire.
 */
enum class ChannelType(val value: String) {
    OPEN("open"),
    GROUP("group"),
    FEED("feed");

    companion object {
        /** GROUP for a missing or unknown value. */
        @JvmStatic
        fun from(value: String?): ChannelType = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: GROUP
    }
}
