package app.reporting

/** Tidies values the crash reporter stores: trimmed, and cut to a maximum length. */
object StringSanitizer {
    @JvmStatic
    fun sanitize(maxLength: Int, value: String?): String? {
        if (value == null) return null
        val trimmed = value.trim()
        return if (trimmed.length > maxLength) trimmed.substring(0, maxLength) else trimmed
    }
}
