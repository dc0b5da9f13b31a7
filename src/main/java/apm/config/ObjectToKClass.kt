/*
 * Returns the Kotlin class of a CoreObject's runtime type, or null when given null.
 */
package apm.config

import app.core.misc.CoreObject
import kotlin.reflect.KClass

internal object ObjectToKClass : (CoreObject?) -> KClass<out CoreObject>?
{
    override fun invoke(value: CoreObject?): KClass<out CoreObject>?
    {
        return value?.javaClass?.kotlin;
    }
}
