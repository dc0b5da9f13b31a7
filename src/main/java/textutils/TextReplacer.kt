package textutils

/** Fills a placeholder (such as %R) of a message template with a value. */
object TextReplacer {
    @JvmStatic
    fun replace(template: String, placeholder: String, value: String): String = template.replace(placeholder, value)
}
