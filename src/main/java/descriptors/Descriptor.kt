package descriptors

/** What a serializer says of the values it writes: their serial name, kind, elements and annotations. */
interface Descriptor {
    val serialName: String

    val kind: DescriptorKind

    val elementsCount: Int

    val annotations: List<Annotation>
}
