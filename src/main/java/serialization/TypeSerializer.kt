package serialization

/** A serializer of values of type [T], as the serializer lookup hands them out. */
interface TypeSerializer<T>
