package serializers

import serialization.TypeSerializer

/**
 * Serializer of a collection by its element serializer; kind 0 lists, 1 hash sets, 2 ordered sets.
 */
class CollectionTypeSerializer(@JvmField val element: TypeSerializer<*>, @JvmField val kind: Int) : TypeSerializer<Collection<*>> {
    /**
     * An empty collection of this serializer's kind.
     */
    fun newCollection(): MutableCollection<Any?> = when (kind) {
        1 -> HashSet()
        2 -> LinkedHashSet()
        else -> ArrayList()
    }
}
