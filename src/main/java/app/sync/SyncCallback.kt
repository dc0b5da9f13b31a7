/*
 * Runs one of three operations on the manager's two cache stores, chosen by id. Id 0 removes a key
 * from both stores and returns Unit, id 1 returns the larger Long stored under a key, and any
 * other id marks a pair IN_PROGRESS.
 */
package app.sync

internal class SyncCallback(
    private val manager: SyncManager,
    private val id: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (this.id) {
            0 -> {
                val url = value as String
                manager.cacheHolder.store.remove(url)
                manager.backupCacheHolder.store.remove(url)
                Unit
            }
            1 -> {
                val key = value as String
                val primary = manager.cacheHolder.store.getPreferences()?.getLong(key, 0L) ?: 0L
                val backup = manager.backupCacheHolder.store.getPreferences()?.getLong(key, 0L) ?: 0L
                // Missing preferences or keys read as 0, so a primary value of 1200 with no backup
                // entry gives 1200.
                maxOf(primary, backup)
            }
            else -> {
                val pair = value as Pair<Any, Any?>
                manager.setStatus(pair, SyncStatus.IN_PROGRESS)
                Unit
            }
        }
    }

}
