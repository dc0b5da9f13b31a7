/*
 * Holds the 18 column names of the channel table as one shared array.
 */
package schema

/** The columns of sendbird_channel_table, in the order the table declares them. */
object ChannelTable {
    /**
     * A position in COLUMNS names that column: index 0 is channel_url, 13 is last_message_ts and
     * 17 is serialized_data.
     */
    @JvmField
    val COLUMNS = arrayOf(
        "channel_url",
        "created_at",
        "channel_type",
        "has_last_message",
        "is_frozen",
        "is_super",
        "is_broadcast",
        "is_exclusive",
        "is_public",
        "custom_type",
        "member_count",
        "member_state",
        "channel_name",
        "last_message_ts",
        "synced_range_oldest",
        "synced_range_latest",
        "synced_range_prev_done",
        "serialized_data"
    )
}
