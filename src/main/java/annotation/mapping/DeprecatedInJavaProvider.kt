/*
 * Supplies, on each call, a one-entry argument map that sets an annotation's message parameter to
 * the fixed text "Deprecated in Java".
 */
package annotation.mapping

import app.bugreport.util.CoreHelpers
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue

internal object DeprecatedInJavaProvider : () -> Map<Name, StringValue> {
    override fun invoke(): Map<Name, StringValue> {
        return CoreHelpers.singletonMapOf(
            Name.identifier("message") to StringValue("Deprecated in Java")
        )
    }
}
