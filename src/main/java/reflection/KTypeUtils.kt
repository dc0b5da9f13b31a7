package reflection

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

/** Reflection helpers of the serializer lookup. */
object KTypeUtils {
    /** The class a type names; a type parameter has none and throws. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun kclass(type: KType): KClass<Any> = when (val classifier = type.classifier) {
        is KClass<*> -> classifier as KClass<Any>
        is KTypeParameter -> throw IllegalArgumentException(
            "Captured type parameter $classifier from generic non-reified function. " +
                "Such functionality cannot be supported because $classifier is erased."
        )
        else -> throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
    }
}
