package serial

import serialization.Serializer
import kotlin.reflect.KClass

/** Gives the serializer of a class, built once and kept while it is in use. */
interface SerializerCache {
    fun serializerFor(kClass: KClass<*>): Serializer
}
