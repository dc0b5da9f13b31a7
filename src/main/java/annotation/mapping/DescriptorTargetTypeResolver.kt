package annotation.mapping

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

/**
 * Function object that resolves a module to a KotlinType.
 */
internal object DescriptorTargetTypeResolver : (ModuleDescriptor) -> KotlinType {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val classifierDescriptor = DescriptorResolverUtils.b(
            JavaAnnotationMapper.c, module.k().i(StandardNames.FqNames.u))
        // When the classifier cannot be found, an error type of kind
        // UNMAPPED_ANNOTATION_TARGET_TYPE is returned instead of throwing.
        return classifierDescriptor?.getType()
            ?: ErrorUtils.c(
                ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }
}
