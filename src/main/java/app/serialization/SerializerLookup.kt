package app.serialization

import serialization.TypeSerializer
import kotlin.reflect.KClass

/**
 * Finds the serializer of a type.
 */
interface SerializerLookup {
    fun serializerFor(kc: KClass<*>): TypeSerializer<*>?
}
