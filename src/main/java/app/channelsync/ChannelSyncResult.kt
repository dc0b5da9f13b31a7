package app.channelsync

/**
 * Channel URLs of a sync page, together with the token and whether more pages follow
 */
internal data class ChannelSyncResult(
    val urlList: List<String>,
    val token: String,
    val hasNext: Boolean,
)
