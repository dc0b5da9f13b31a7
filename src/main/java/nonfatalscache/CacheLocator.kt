package nonfatalscache

/** The non-fatals cache; its class lock guards the building of the cache's cleanup task. */
object CacheLocator
