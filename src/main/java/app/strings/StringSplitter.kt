package app.strings

/**
 * Splitting and trimming of text, as the stdlib's lines/split/trim/substringBefore.
 */
object StringSplitter {

    @JvmStatic
    fun lines(text: CharSequence): List<String> = text.lines()

    /** Splits on any of the delimiters; limit 0 means no limit. The last argument is unused. */
    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, unused: Int): List<String> =
        text.split(*delimiters, ignoreCase = false, limit = limit)

    /** A null trims to the empty text. */
    @JvmStatic
    fun trim(text: CharSequence?): CharSequence = text?.trim() ?: ""

    /** The text before the first suffix occurrence, or the whole text when it has none. */
    @JvmStatic
    fun beforeSuffix(text: String, suffix: String): String = text.substringBefore(suffix)

    @JvmStatic
    fun matches(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun containsText(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text != null && text.contains(other, ignoreCase)

    @JvmStatic
    fun startsWith(text: String?, prefix: String, ignoreCase: Boolean): Boolean =
        text != null && text.startsWith(prefix, ignoreCase)
}
