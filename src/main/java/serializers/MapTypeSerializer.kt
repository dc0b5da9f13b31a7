package serializers

import serialization.TypeSerializer

/**
 * Serializer of a map by its key and value serializers; kind 0 hash maps, 1 ordered maps.
 */
class MapTypeSerializer(@JvmField val key: TypeSerializer<*>, @JvmField val value: TypeSerializer<*>, @JvmField val kind: Int) : TypeSerializer<Map<*, *>> {
    fun newMap(): MutableMap<Any?, Any?> = if (kind == 0) HashMap() else LinkedHashMap()
}
