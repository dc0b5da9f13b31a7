package serial

import serialization.Serializer

/** A class's serializer as the cache keeps it. */
class CachedSerializer(@JvmField val serializer: Serializer)
