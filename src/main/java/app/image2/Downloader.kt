package app.image2

import android.content.Context
import app.selector.SelectorHolder
import com.koushikdutta.async.http.cache.ResponseCacheMiddleware

/**
 * The image loader: its context, the client whose I/O loop reads files and sockets, the response
 * cache whose file cache holds downloaded images, and the loads still pending, by cache key.
 */
class Downloader(
    @JvmField val context: Context,
    @JvmField val asyncClient: AsyncClient,
    @JvmField val cacheStore: ResponseCacheMiddleware,
) {
    @JvmField
    val pendingRequests = PendingRequests()

    /** The client side of the loader: the I/O loop its reads run on. */
    class AsyncClient(@JvmField val server: SelectorHolder)

    /** Pending loads by cache key; a key's load is replaced when a new one starts. */
    class PendingRequests {
        private val byKey = HashMap<String?, Any?>()

        @Synchronized
        fun lookup(key: String?): Any? = byKey[key]

        @Synchronized
        fun put(key: String?, request: Any?) {
            byKey[key] = request
        }

        @Synchronized
        fun remove(key: String?): Any? = byKey.remove(key)
    }
}
