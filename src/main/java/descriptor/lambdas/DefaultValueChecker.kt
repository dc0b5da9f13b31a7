/*
 * Builds a callable reference to ValueParameterDescriptor.declaresDefaultValue as a single shared
 * object. Its name, owner and signature describe the referenced member for reflection, and invoke
 * forwards the call.
 */
package descriptor.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

object DefaultValueChecker : FunctionReference(1), Function1<ValueParameterDescriptor, Any?> {

    override val name: String
        get() {
            return "declaresDefaultValue"
        }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ValueParameterDescriptor::class.java)
    }

    override fun getSignature(): String {
        // JVM-style descriptor: no parameters, and Z means a boolean return.
        return "declaresDefaultValue()Z"
    }

    /**
     * The Any? result of Function1 is narrowed here to Boolean.
     */
    override fun invoke(descriptor: ValueParameterDescriptor): Boolean {
        return descriptor.declaresDefaultValue()
    }
}
