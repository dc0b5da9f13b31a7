package sessiondata

/** A row of apm_session_table: the APM session id, its core session id and when it started. */
class SessionRecord(
    @JvmField val id: String,
    @JvmField val coreSessionId: String?,
    @JvmField val startedAt: Long,
)
