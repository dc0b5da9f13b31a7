/*
 * Wraps a callback with a status update. Id 0 marks the pair FAILED, while any other id first
 * passes it and both cache holders to ActivityUtils.storePair and then marks it SUCCESSFUL. In
 * both cases the status is set before the wrapped callback receives the pair.
 */
package app.sync

import app.util.ActivityUtils

internal class StatusResultCallback(
    private val manager: SyncManager,
    private val callback: (Pair<Any, Any?>) -> Unit,
    private val id: Int,
) : (Pair<Any, Any?>) -> Unit {

    override fun invoke(meta: Pair<Any, Any?>) {
        when (this.id) {
            0 -> {
                val pair = meta
                manager.setStatus(pair, SyncStatus.FAILED)
                callback.invoke(pair)
            }
            else -> {
                val pair = meta
                val pending = SyncManager.pendingSet
                ActivityUtils.storePair(pair, Pair(manager.cacheHolder, manager.backupCacheHolder))
                manager.setStatus(pair, SyncStatus.SUCCESSFUL)
                callback.invoke(pair)
            }
        }
    }
}
