package app.enums

/** The column lists the message queries read: the message table alone, or joined with its sender's user row. */
object DbColumns {
    @JvmField
    val MESSAGE_COLUMNS = arrayOf(
        "channel_url", "channel_type", "message_id", "request_id", "created_at", "updated_at",
        "sending_status", "custom_type", "sender_user_id", "message_type", "notification_message_status",
        "parent_message_id", "is_reply_to_channel", "poll_id", "serialized_data", "auto_resend_registered",
    )

    /** The message columns qualified by their table, then the sender's user columns. */
    @JvmField
    val MESSAGE_WITH_USER_COLUMNS = MESSAGE_COLUMNS.map { "sendbird_message_table.$it" }.toTypedArray() + arrayOf(
        "sendbird_user_table.user_id", "user_nickname", "user_plain_profile_url", "user_require_auth",
        "user_hash", "user_updated_at", "sendbird_user_table.serialized_data AS user_serialized_data",
    )
}
