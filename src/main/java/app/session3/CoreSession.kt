package app.session3

/**
 * One stored v3 session as it is synced: its serial (the store's key) and id, the user and app it
 * ran for, when it moved to the foreground and background (-1 when never), how it is stitched to
 * the sessions before it, how long it ran, the process id (-1 when unknown) and where it came from.
 */
internal data class CoreSession(
    val sessionSerial: Long,
    val uuid: String,
    val userData: SessionUserData,
    val appData: SessionAppData,
    val times: Times,
    val productionUsage: ProductionUsage?,
    val s2s: Boolean,
    val stitchingState: StitchingState,
    val duration: Long,
    val pid: Int,
    val referrerPath: String?,
    val sre: Boolean,
) {
    /** When the session came to the foreground and went to the background, -1 when it never did. */
    data class Times(val foregroundTime: Long, val backgroundTime: Long)

    /** The production usage values of the session, sent as they are. */
    data class ProductionUsage(val values: Map<String, Any>) {
        fun appendTo(sessionData: MutableMap<String, Any>) {
            sessionData.putAll(values)
        }
    }
}
