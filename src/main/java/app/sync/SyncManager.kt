package app.sync

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads of files by url: where each one stands, and when each downloaded file expires, kept in
 * a main store and a backup store (the later of the two counts).
 */
internal class SyncManager(val cacheHolder: Holder, val backupCacheHolder: Holder) {
    private val statuses = ConcurrentHashMap<Any, SyncStatus>()

    fun getStatus(key: Any): SyncStatus? = statuses[key]

    /** Records where the download named by the pair's first (its url) stands. */
    fun setStatus(pair: Pair<Any, Any?>, status: SyncStatus) {
        statuses[pair.first] = status
        if (status == SyncStatus.IN_PROGRESS) pendingSet.add(pair.first) else pendingSet.remove(pair.first)
    }

    /** Expiry times (millis) by url. */
    class Store(private val preferences: SharedPreferences?) {
        fun getPreferences(): SharedPreferences? = preferences

        fun putLong(key: String, value: Long) {
            preferences?.edit()?.putLong(key, value)?.apply()
        }

        fun remove(key: String) {
            preferences?.edit()?.remove(key)?.apply()
        }
    }

    class Holder(val store: Store)

    companion object {
        /** The urls being downloaded now. */
        @JvmField
        val pendingSet: MutableSet<Any> = ConcurrentHashMap.newKeySet()
    }
}
