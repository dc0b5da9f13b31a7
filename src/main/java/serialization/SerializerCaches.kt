package serialization

import app.strings.AppUtils
import modules.SerializerRegistry
import serializers.NullableSerializers
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The serializers found so far, per class (and per type arguments for generic classes), with and
 * without null. A miss is kept too, so a class is looked up once.
 */
object SerializerCaches {
    @JvmField
    val cache = ClassCache { AppUtils.serializerOrNull(it) }

    @JvmField
    val nullableCache = ClassCache { kClass ->
        AppUtils.serializerOrNull(kClass)?.let { NullableSerializers.nullable(asAny(it)) }
    }

    @JvmField
    val parametrizedCache = ParametrizedCache { kClass, types -> parametrized(kClass, types) }

    @JvmField
    val nullableParametrizedCache = ParametrizedCache { kClass, types ->
        parametrized(kClass, types)?.let { NullableSerializers.nullable(it) }
    }

    private fun parametrized(kClass: KClass<Any>, types: List<KType>): TypeSerializer<Any?>? {
        val arguments = AppUtils.typeArgumentSerializers(SerializerRegistry.EMPTY, types, true) ?: return null
        return AppUtils.parametrizedSerializerOrNull(kClass, arguments) { types[0].classifier }?.let { asAny(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun asAny(serializer: TypeSerializer<*>): TypeSerializer<Any?> = serializer as TypeSerializer<Any?>

    private object Miss

    /** Serializers by class. */
    class ClassCache(private val compute: (KClass<Any>) -> TypeSerializer<*>?) {
        private val entries = ConcurrentHashMap<KClass<*>, Any>()

        @Suppress("UNCHECKED_CAST")
        fun get(kClass: KClass<Any>): TypeSerializer<Any?>? {
            val entry = entries.getOrPut(kClass) { compute(kClass) ?: Miss }
            return if (entry === Miss) null else entry as TypeSerializer<Any?>
        }
    }

    /** Serializers by generic class and type arguments; a failed lookup is kept as its failure. */
    class ParametrizedCache(private val compute: (KClass<Any>, List<KType>) -> TypeSerializer<Any?>?) {
        private val entries = ConcurrentHashMap<Pair<KClass<*>, List<KType>>, Result<TypeSerializer<Any?>?>>()

        fun get(kClass: KClass<Any>, types: List<KType>): Result<TypeSerializer<Any?>?> =
            entries.getOrPut(kClass to types) { runCatching { compute(kClass, types) } }
    }
}
