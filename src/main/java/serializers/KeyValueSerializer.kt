package serializers

import serialization.TypeSerializer

/**
 * Serializer of a two-part value by its parts' serializers; kind 0 map entries, 1 pairs.
 */
class KeyValueSerializer(@JvmField val first: TypeSerializer<*>, @JvmField val second: TypeSerializer<*>, @JvmField val kind: Int) : TypeSerializer<Any>
