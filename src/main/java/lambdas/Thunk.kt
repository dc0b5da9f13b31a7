package lambdas

import app.features3.ReportHelper
import serial.CachedSerializer
import serialization.Serializer
import kotlin.reflect.KClass

/**
 * A deferred computation picked by kind: 15 builds the serializer of a class with the factory
 * held by a serializer cache (owner's primary) and wraps it for the cache.
 */
class Thunk(private val kind: Int, private val owner: Any?, private val argument: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        15 -> {
            val factory = (owner as ReportHelper).primary as (KClass<*>) -> Any?
            CachedSerializer(factory(argument as KClass<*>) as Serializer)
        }
        else -> throw IllegalArgumentException("Unknown thunk kind $kind")
    }
}
