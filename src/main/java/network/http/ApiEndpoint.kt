package network.http

/**
 * The chat API paths; each %s is filled by the caller, in order, with values already encoded.
 */
enum class ApiEndpoint(private val path: String) {
    GROUPCHANNELS_CHANNELURL("group_channels/%s"),
    GROUPCHANNELS_CHANNELURL_JOIN("group_channels/%s/join"),
    GROUPCHANNELS_CHANNELURL_LEAVE("group_channels/%s/leave"),
    GROUPCHANNELS_CHANNELURL_MESSAGES("group_channels/%s/messages"),
    OPENCHANNELS_CHANNELURL("open_channels/%s"),
    OPENCHANNELS_CHANNELURL_MESSAGES("open_channels/%s/messages"),
    USERS("users"),
    USERS_USERID_MYGROUPCHANNELS("users/%s/my_group_channels"),
    USERS_USERID_MYGROUPCHANNELS_CHANGELOGS("users/%s/my_group_channels/changelogs"),
    // user id, token type, token
    USERS_USERID_PUSH_UPDATE("users/%s/push/%s/%s"),
    // user id, token type
    USERS_USERID_PUSH("users/%s/push/%s"),
    USERS_USERID_SESSION_KEY("users/%s/session_key"),
    STORAGE_FILE("storage/file"),
    SDK_STATISTICS("sdk/statistics"),
    NOTIFICATION_STATISTICS("sdk/notification_statistics");

    /**
     * The public API path, or the same path under the SDK's own prefix.
     */
    fun url(isPublic: Boolean): String = (if (isPublic) PUBLIC_PREFIX else SDK_PREFIX) + path

    fun publicUrl(): String = url(true)

    companion object {
        private const val PUBLIC_PREFIX = "/v3/"
        private const val SDK_PREFIX = "/v3/sdk/"
    }
}
