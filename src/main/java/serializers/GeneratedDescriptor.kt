package serializers

import descriptors.Descriptor
import descriptors.DescriptorKind

/**
 * A descriptor whose elements are added one by one: each takes the slot after [lastElementIndex] (its name,
 * optional flag and annotations), and [nameIndices] maps the names to their slots once the last one is in.
 */
open class GeneratedDescriptor(override val serialName: String, override val elementsCount: Int) : Descriptor {
    override val kind: DescriptorKind
        get() = DescriptorKind.OBJECT

    override var annotations: List<Annotation> = emptyList()

    var lastElementIndex = -1

    val elementNames = arrayOfNulls<String>(elementsCount)

    val optionalFlags = BooleanArray(elementsCount)

    val elementAnnotations = arrayOfNulls<List<Annotation>>(elementsCount)

    var nameIndices: Map<String?, Int> = emptyMap()
}
