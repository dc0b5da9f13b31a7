package apmdata

/**
 * A row of apm_session_table: the APM session id, its core session id, OS, app version, uuid,
 * duration and start (microseconds), the last sync time, the core session version and the
 * termination code.
 */
class SessionRecord(
    @JvmField val id: String?,
    @JvmField val coreSessionId: String?,
    @JvmField val os: String?,
    @JvmField val appVersion: String?,
    @JvmField val uuid: String?,
    @JvmField val duration: Long,
    @JvmField val startedAt: Long,
    @JvmField val lastSyncAt: Long,
    @JvmField val coreSessionVersion: String?,
    @JvmField val terminationCode: Int,
)
