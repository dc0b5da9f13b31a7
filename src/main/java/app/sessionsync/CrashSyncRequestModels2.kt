package app.sessionsync

/**
 * One sync batch of v3 sessions: the values every session shares (sent once), each session's own
 * values, and the ids of the sessions in the batch.
 */
data class CrashSyncRequestModels2(
    val commonSessionData: Map<String, Any>,
    val sessionsData: List<Map<String, Any>>,
    val sessionIds: List<String>,
)
