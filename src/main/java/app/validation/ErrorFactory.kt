package app.validation

/**
 * Makes the validation errors: [code] is the error code reported, [messageId] picks the message,
 * filled with [values] (the key, a limit, ...).
 */
object ErrorFactory {
    @JvmStatic
    fun create(code: Int, messageId: Int, vararg values: String?): ValidationResult {
        val first = values.getOrNull(0) ?: ""
        val second = values.getOrNull(1) ?: ""
        val desc = when (messageId) {
            1 -> "Invalid multi value for key $first, profile multi value operation aborted."
            11 -> "Multi value property value $first exceeds the limit of $second characters. Trimmed"
            12 -> "Multi value property for key $first exceeds the limit of $second items. Trimmed"
            else -> "Validation error for $first"
        }
        return ValidationResult(code, desc)
    }
}
