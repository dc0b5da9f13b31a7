package app.message

/**
 * Reads a mention_type value back into a [MentionType], ignoring case; null for a value it doesn't know.
 */
object MentionTypeCompanion {
    @JvmStatic
    fun from(value: String?): MentionType? = MentionType.values().firstOrNull { it.value.equals(value, ignoreCase = true) }
}
