@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package rendering

import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

/**
 * Texts of reflection descriptors for error messages: SIGNATURE gives a function's debug text and
 * its JVM signature, "text | signature".
 */
object DescriptorFormatters {
    @JvmField
    val SIGNATURE: (Any?) -> CharSequence = { descriptor ->
        DescriptorRenderer.DEBUG_TEXT.render(descriptor as DeclarationDescriptor) + " | " +
            RuntimeTypeMapper.mapSignature(descriptor as FunctionDescriptor).asString()
    }
}
