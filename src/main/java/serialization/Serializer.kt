package serialization

/** A serializer of untyped values, as the serializer caches hand them out. */
interface Serializer : TypeSerializer<Any?>
