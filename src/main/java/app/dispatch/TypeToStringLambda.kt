/*
 * Exposes KotlinType.toString() as a one-argument function object, with a shared instance for
 * callers that don't need their own.
 */
package app.dispatch

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Renders a [KotlinType] through its toString().
 */
class TypeToStringLambda(arity: Int) : Lambda<String>(arity), Function1<KotlinType, String> {
    /**
     * The result is whatever the type's toString() produces; no separate rendering is done here.
     */
    override operator fun invoke(type: KotlinType): String {
        return type.toString()
    }

    companion object {
        /**
         * The shared instance declares arity 1, matching the single KotlinType argument.
         */
        @JvmField
        val INSTANCE = TypeToStringLambda(1)
    }
}
