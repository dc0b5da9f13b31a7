package serializers

/** The serializer of an object (a single instance): no elements, just its serial name and annotations. */
class ObjectTypeSerializer(val serialName: String, val objectInstance: Any) {
    var annotations: List<Annotation> = emptyList()
}
