package app.chatcache

import java.util.concurrent.ConcurrentHashMap

/**
 * The cached chats with their messages, by chat id.
 */
object ChatsCacheManager {
    /**
     * One cached chat and its messages.
     */
    class CachedChat(@JvmField val id: String) {
        @JvmField
        val messages: MutableList<Any?> = ArrayList()
    }

    private val cache: MutableMap<String, CachedChat> = ConcurrentHashMap()

    @Volatile
    private var savedAt = 0L

    @JvmStatic
    fun getChat(id: String?): CachedChat? = if (id == null) null else cache[id]

    @JvmStatic
    fun getCache(): MutableMap<String, CachedChat>? = cache

    /**
     * Marks the cache saved now.
     */
    @JvmStatic
    fun saveCache() {
        savedAt = System.currentTimeMillis()
    }
}
