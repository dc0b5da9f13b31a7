package app.rating

import app.di3.PreferenceFactory

/**
 * The v3 sessions settings kept in preferences: whether sessions are on, when a batch may be sent
 * (minimum count or interval since the last sync), the sessions dropped for storage and debug mode.
 */
object SessionSettings : SessionConfigs {

    var enabled by PreferenceFactory.preference(true, "sessions_v3_enabled")
    var minimumSessionCount by PreferenceFactory.preference(2, "sessions_v3_min_count")
    var syncIntervalMinutes by PreferenceFactory.preference(720L, "sessions_v3_sync_interval")
    /** -1 while no sync is recorded. */
    var lastSyncTime by PreferenceFactory.preference(-1L, "sessions_v3_last_sync")
    var pendingSync by PreferenceFactory.preference(false, "sessions_v3_pending_sync")
    var droppedSessions by PreferenceFactory.preference(0, "sessions_v3_dropped_count")
    var debugMode by PreferenceFactory.preference(false, "sessions_v3_debug_mode")
    /** The most sessions one sync request carries. */
    var maxSessions by PreferenceFactory.preference(10, "sessions_v3_max_per_request")

    fun isEnabled(): Boolean = enabled

    override fun isSessionEnabled(): Boolean = enabled

    fun hasPendingSync(): Boolean = pendingSync

    fun droppedSessionsCount(): Int = droppedSessions

    fun isDebugModeEnabled(): Boolean = debugMode
}
