package ibgcache

import android.app.Application
import android.util.LruCache

/** The SDK's in-memory cache for the app (at most [maxEntries] values), made once per process. */
class AppCache(val application: Application, val maxEntries: Int) {
    private val cache = LruCache<String, Any>(maxEntries)

    fun get(key: String): Any? = cache.get(key)

    fun put(key: String, value: Any) {
        cache.put(key, value)
    }

    companion object {
        @JvmStatic
        @Volatile
        var instance: AppCache? = null
    }
}
