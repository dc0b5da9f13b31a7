package app.encoding

/**
 * How the characters below U+0080 are written inside a JSON string: the escape of each, or null
 * for those written as they are (the control characters, the quote and the backslash are escaped).
 */
object JsonEscapes {
    @JvmField
    val REPLACEMENT_CHARS: Array<String?> = arrayOfNulls<String>(128).also { chars ->
        for (i in 0..0x1f) {
            chars[i] = String.format("\\u%04x", i)
        }
        chars['"'.code] = "\\\""
        chars['\\'.code] = "\\\\"
        chars['\t'.code] = "\\t"
        chars['\b'.code] = "\\b"
        chars['\n'.code] = "\\n"
        chars['\r'.code] = "\\r"
        chars[0x0c] = "\\f"
    }
}
