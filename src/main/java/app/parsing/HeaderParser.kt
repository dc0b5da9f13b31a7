package app.parsing

/**
 * Parses header numbers.
 */
object HeaderParser {
    /**
     * A number of seconds, clamped to 0..Int.MAX_VALUE; -1 when missing or not a number.
     */
    @JvmStatic
    fun parseIntClamped(value: String?): Int {
        val parsed = value?.trim()?.toLongOrNull() ?: return -1
        return parsed.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }
}
