package serializers

import serialization.TypeSerializer
import kotlin.reflect.KClass

/**
 * Serializer of an array by its element class and serializer.
 */
class ArrayTypeSerializer<T : Any>(@JvmField val elementClass: KClass<T>, @JvmField val element: TypeSerializer<*>) : TypeSerializer<Array<T>> {
    /**
     * A new array of the element class.
     */
    fun newArray(size: Int): Array<T?> {
        @Suppress("UNCHECKED_CAST")
        return java.lang.reflect.Array.newInstance(elementClass.java, size) as Array<T?>
    }
}
