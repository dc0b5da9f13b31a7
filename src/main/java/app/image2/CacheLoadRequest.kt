package app.image2

import app.results.ResultStream

/** A pending load of an image from the disk cache, under the cache key it is registered for. */
open class CacheLoadRequest(@JvmField val cacheKey: String?) : ResultStream()
