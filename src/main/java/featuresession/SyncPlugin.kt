package featuresession

/**
 * A feature module's say on offline sessions: for each session id it knows, whether the session
 * may be synced.
 */
interface SyncPlugin {
    fun getFeaturesSessionData(sessionIds: List<String>): Map<String, Boolean>
}
