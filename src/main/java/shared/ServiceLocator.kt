package shared

import android.util.Log
import bugcache.BugCache
import bugdb.BugDbCache

/**
 * Shared services of the bug-report part: the bug cache and its debug log.
 */
object ServiceLocator {
    private const val TAG = "IBG-BR"

    private val bugCache: BugCache by lazy { BugDbCache() }

    @JvmStatic
    fun getCache(): BugCache = bugCache

    @JvmStatic
    fun logDebug(message: String) {
        Log.d(TAG, message)
    }
}
