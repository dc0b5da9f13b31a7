package descriptor.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * Single-argument lambda that passes each descriptor to d_4 and returns its result.
 */
object DeclarationDescriptorFunction : Lambda(1), Function1<DeclarationDescriptor, Any?> {
    override fun invoke(it: DeclarationDescriptor): Any? {
        return it.d_4()
    }
}
