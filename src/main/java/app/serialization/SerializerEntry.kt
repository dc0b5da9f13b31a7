package app.serialization

import serialization.TypeSerializer

/**
 * A cached serializer lookup (null when the type has none).
 */
class SerializerEntry(@JvmField val serializer: TypeSerializer<*>?)
