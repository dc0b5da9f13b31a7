package app.assets

import app.assetmodel.AssetEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads chat assets once: the callbacks waiting per asset key, and the cache of finished assets.
 */
object ImageFetcher {
    @JvmField
    val downloadCallbacks: MutableMap<String?, CallbackEntry?> = ConcurrentHashMap()

    private val cache: MutableMap<String, AssetEntity> = ConcurrentHashMap()

    @JvmStatic
    fun getCache(): MutableMap<String, AssetEntity>? = cache
}
