package serializers

/** The serializer of an enum, by the names of its constants ([values], in declaration order). */
class EnumTypeSerializer(val serialName: String, val values: Array<out Enum<*>>)
