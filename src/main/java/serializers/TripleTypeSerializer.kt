package serializers

import serialization.TypeSerializer

/**
 * Serializer of a Triple by its three parts' serializers.
 */
class TripleTypeSerializer(
    @JvmField val first: TypeSerializer<*>,
    @JvmField val second: TypeSerializer<*>,
    @JvmField val third: TypeSerializer<*>,
) : TypeSerializer<Triple<*, *, *>>
