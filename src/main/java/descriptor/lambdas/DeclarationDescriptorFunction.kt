/*
 * Holds one stateless function object that any caller expecting a (DeclarationDescriptor) -> Any?
 * can reuse, and it simply forwards to the descriptor.
 */
package descriptor.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * Single-argument lambda that returns each descriptor's containing declaration.
 */
object DeclarationDescriptorFunction : Lambda<Any?>(1), Function1<DeclarationDescriptor, Any?> {
    override fun invoke(it: DeclarationDescriptor): Any? {
        return it.containingDeclaration
    }
}
