package app.serialization

import app.serializers.TypeSerializer

/**
 * A cached serializer lookup (null when the type has none).
 */
class SerializerEntry(@JvmField val serializer: TypeSerializer<*>?)
