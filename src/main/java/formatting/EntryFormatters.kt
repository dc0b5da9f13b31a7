package formatting

/**
 * Formats a map entry as "key=value", as an annotation's toString lists its arguments; array
 * values show their contents.
 */
object EntryFormatters {
    @JvmField
    val ENTRY: (Map.Entry<*, *>) -> CharSequence = { entry ->
        val value = entry.value
        val text = when (value) {
            is Array<*> -> value.contentToString()
            is IntArray -> value.contentToString()
            is LongArray -> value.contentToString()
            is ByteArray -> value.contentToString()
            is ShortArray -> value.contentToString()
            is CharArray -> value.contentToString()
            is FloatArray -> value.contentToString()
            is DoubleArray -> value.contentToString()
            is BooleanArray -> value.contentToString()
            else -> value.toString()
        }
        "${entry.key}=$text"
    }
}
