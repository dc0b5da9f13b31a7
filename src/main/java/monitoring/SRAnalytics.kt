/*
 * Holds the per-session counters for session replay monitoring and turns them into JSON. The
 * secondary constructor starts every counter at zero, the aggregate flag at false and the error
 * set empty. Callers then change the public vars in place.
 */
package monitoring

import org.json.JSONArray
import org.json.JSONObject

/**
 * As a data class, copy() is shallow: the numbers and flag are copied by value, but the copy
 * shares the same errors set.
 */
data class SRAnalytics(
    @JvmField val sessionId: String,
    @JvmField var ibgLogsCount: Long,
    @JvmField var networkLogsCount: Long,
    @JvmField var userStepsCount: Long,
    @JvmField var screenshotsMetadataCount: Long,
    @JvmField var screenshotsCount: Long,
    @JvmField var samplingDrops: Long,
    @JvmField var sessionStorageViolationDrops: Long,
    @JvmField var screenshotsStorageViolationDrops: Long,
    @JvmField var aggregateStorageViolation: Boolean,
    @JvmField val errors: MutableSet<String>,
) {
    constructor(sessionId: String) : this(
        sessionId = sessionId,
        ibgLogsCount = 0,
        networkLogsCount = 0,
        userStepsCount = 0,
        screenshotsMetadataCount = 0,
        screenshotsCount = 0,
        samplingDrops = 0,
        sessionStorageViolationDrops = 0,
        screenshotsStorageViolationDrops = 0,
        aggregateStorageViolation = false,
        errors = mutableSetOf(),
    )

    /**
     * Keys are written in snake_case, and errors becomes a JSON array. Any exception while
     * building is swallowed and gives null rather than a partial object.
     */
    fun toJson(): JSONObject? = runCatching {
        JSONObject().apply {
            put("session_id", sessionId)
            put("ibg_logs_count", ibgLogsCount)
            put("network_logs_count", networkLogsCount)
            put("user_steps_count", userStepsCount)
            put("screenshots_metadata_count", screenshotsMetadataCount)
            put("screenshots_count", screenshotsCount)
            put("sampling_drops", samplingDrops)
            put("session_storage_violation_drops", sessionStorageViolationDrops)
            put("screenshots_storage_violation_drops", screenshotsStorageViolationDrops)
            put("aggregate_storage_violation", aggregateStorageViolation)
            put("errors", JSONArray(errors))
        }
    }.getOrNull()
}
