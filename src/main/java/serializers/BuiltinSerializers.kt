package serializers

import serialization.TypeSerializer
import kotlin.reflect.KClass

/**
 * Serializers of the built-in types, by class.
 */
object BuiltinSerializers {
    /**
     * A serializer of one built-in type.
     */
    class Builtin<T : Any>(@JvmField val type: KClass<T>) : TypeSerializer<T>

    @JvmField
    val byClass: Map<KClass<*>, TypeSerializer<*>> = listOf(
        String::class, Char::class, Double::class, Float::class, Long::class, Int::class, Short::class,
        Byte::class, Boolean::class, Unit::class,
    ).associateWith { Builtin(it) }
}
