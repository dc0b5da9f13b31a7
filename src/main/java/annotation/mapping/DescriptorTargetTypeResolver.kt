/*
 * Finds the type of the allowed-targets parameter on a module's built-in Target annotation class,
 * falling back to an error type when that parameter is not found.
 */
package annotation.mapping

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

internal object DescriptorTargetTypeResolver : (ModuleDescriptor) -> KotlinType {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        // The parameter name comes from the Java annotation mapper and is looked up on the
        // built-in Target class of the given module.
        val classifierDescriptor = DescriptorResolverUtils.getAnnotationParameterByName(
            JavaAnnotationMapper.INSTANCE.`getTARGET_ANNOTATION_ALLOWED_TARGETS$descriptors_jvm`(),
            module.builtIns.getBuiltInClassByFqName(StandardNames.FqNames.target))
        // A null lookup result gives an error type of kind UNMAPPED_ANNOTATION_TARGET_TYPE, so the
        // function never returns null.
        return classifierDescriptor?.getType()
            ?: ErrorUtils.createErrorType(
                ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}
