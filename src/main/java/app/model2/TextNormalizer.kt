package app.model2

/** Header values as the request client sends them: without surrounding whitespace. */
object TextNormalizer {
    /** The text trimmed; null stays null. */
    @JvmStatic
    fun normalize(text: String?): String? = text?.trim()
}
