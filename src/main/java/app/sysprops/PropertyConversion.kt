package app.sysprops

/**
 * Converts system property text to values: "true"/"false" to booleans, numbers to Long.
 */
class PropertyConversion {
    fun convert(text: String?): Any? = when {
        text == null -> null
        text.equals("true", true) -> true
        text.equals("false", true) -> false
        else -> text.toLongOrNull() ?: text
    }
}
