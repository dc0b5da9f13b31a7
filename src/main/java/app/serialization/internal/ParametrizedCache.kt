package app.serialization.internal

import app.serialization.TypeSerializer
import kotlin.reflect.KClass

/**
 * A cache of serializers for a class and its type arguments.
 */
interface ParametrizedCache {
    fun resolveCachedResult(kClass: KClass<*>, list: ArrayList<*>): Result<TypeSerializer?>
}
