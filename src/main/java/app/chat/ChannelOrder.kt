package app.chat

/**
 * How a channel list is ordered. numValue is stored in preferences and indexes per-order state,
 * so it runs 0, 1, 2, 3 in declaration order.
 */
enum class ChannelOrder(val numValue: Int) {
    LATEST_LAST_MESSAGE(0),
    CHRONOLOGICAL(1),
    CHANNEL_NAME_ALPHABETICAL(2),
    METADATA_VALUE_ALPHABETICAL(3);

    /** 1 for the orders listed ascending (alphabetical), -1 for those listed newest first. */
    val channelSortOrder: Int
        get() = if (this == CHANNEL_NAME_ALPHABETICAL || this == METADATA_VALUE_ALPHABETICAL) 1 else -1
}
