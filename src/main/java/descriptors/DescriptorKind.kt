package descriptors

/** The kind of a serial descriptor: an object (a single instance) or an enum. */
enum class DescriptorKind {
    OBJECT,
    ENUM,
}
