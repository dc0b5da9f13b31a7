package validation

/**
 * Checks app-set user attributes: a key of 1..90 characters, a value of at most 1000.
 */
object AttributeValidator {
    @JvmStatic
    fun isValid(key: String?, value: String?): Boolean {
        if (key.isNullOrBlank() || key.length > 90) return false
        return value == null || value.length <= 1000
    }
}
