package app.util

import app.sync.SyncManager

object ActivityUtils {
    // downloaded files' expiry
    /** How long a downloaded file is kept before it is fetched again. */
    const val DOWNLOAD_TTL_MILLIS = 14L * 24 * 60 * 60 * 1000

    /** Stores the expiry of the download named by the pair's first (its url) in both stores. */
    @JvmStatic
    internal fun storePair(pair: Pair<Any, Any?>, stores: Pair<SyncManager.Holder, SyncManager.Holder>) {
        val url = pair.first as String
        val expiry = System.currentTimeMillis() + DOWNLOAD_TTL_MILLIS
        stores.first.store.putLong(url, expiry)
        stores.second.store.putLong(url, expiry)
    }
}
