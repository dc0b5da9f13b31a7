package replay

/**
 * Cleans the replay monitoring data of sessions no longer cached: keeps only the given session ids.
 */
class CachedSessionsTask(@JvmField val sessionIds: List<String>) : (MutableMap<String, *>) -> Unit {
    override fun invoke(data: MutableMap<String, *>) {
        data.keys.retainAll(sessionIds.toSet())
    }
}
