package serializers

import serialization.TypeSerializer

/** Serializers that also take null. */
object NullableSerializers {
    /** [serializer] accepting null as well; a serializer already nullable is returned as is. */
    @JvmStatic
    fun nullable(serializer: TypeSerializer<Any?>): TypeSerializer<Any?> =
        if (serializer is Nullable) serializer else Nullable(serializer)

    /** Null, or a value of the wrapped serializer. */
    class Nullable(val original: TypeSerializer<Any?>) : TypeSerializer<Any?> {
        override fun equals(other: Any?): Boolean = other is Nullable && other.original == original

        override fun hashCode(): Int = original.hashCode()
    }
}
