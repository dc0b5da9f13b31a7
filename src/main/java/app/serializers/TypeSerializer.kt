package app.serializers

/**
 * Turns values of one type into text and back.
 */
interface TypeSerializer<T> {
    fun serialize(value: T): String

    fun deserialize(text: String): T
}
