package serializers

import descriptors.DescriptorKind

/** The descriptor of an enum: one element a constant, named as the constant. */
class EnumDescriptor(serialName: String, elementsCount: Int) : GeneratedDescriptor(serialName, elementsCount) {
    override val kind: DescriptorKind
        get() = DescriptorKind.ENUM
}
