/*
 * Finds the serializer a class declares by reflection: it reads the static Companion field, takes
 * its public serializer method whose parameter count equals the number of arguments, and invokes
 * it; a missing companion, a missing method, a reflective failure or a non-serializer result all
 * give null. The other helpers throw IllegalArgumentException instead.
 */
package serializers

import serialization.TypeSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Finds the serializer a class declares (its companion's serializer(...) taking the type arguments'
 * serializers), and reports types that have none.
 */
object SerializersLookup {
    @JvmStatic
    fun compiledSerializer(kClass: KClass<*>, vararg args: TypeSerializer<*>): TypeSerializer<*>? {
        val companion = try {
            kClass.java.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
        } catch (e: ReflectiveOperationException) {
            return null
        } ?: return null
        // This matches by name and arity only: a class with one type argument is passed one
        // serializer and needs serializer(x). Class.methods includes inherited public methods, and
        // among overloads of equal arity the first in the array wins.
        val method = companion.javaClass.methods.firstOrNull { it.name == "serializer" && it.parameterCount == args.size }
            ?: return null
        return try {
            // The as? cast turns a result that is not a TypeSerializer into null.
            method.invoke(companion, *args) as? TypeSerializer<*>
        } catch (e: ReflectiveOperationException) {
            null
        }
    }

    /**
     * A type whose classifier is a type parameter, not a class, is rejected.
     */
    @JvmStatic
    fun kClassOf(type: KType): KClass<*> =
        type.classifier as? KClass<*> ?: throw IllegalArgumentException("Only KClass supported as classifier, got " + type.classifier)

    @JvmStatic
    fun reportMissingSerializer(kClass: KClass<*>): Nothing =
        throw IllegalArgumentException("Serializer for class '" + kClass.simpleName + "' is not found.")
}
