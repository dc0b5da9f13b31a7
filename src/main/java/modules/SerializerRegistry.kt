package modules

/** The serializers module a lookup is made in: where serializers registered for a class are found. */
interface SerializerRegistry {
    companion object {
        /** The module with nothing registered: only built-in and compiled serializers are found. */
        @JvmField
        val EMPTY: SerializerRegistry = object : SerializerRegistry {}
    }
}
