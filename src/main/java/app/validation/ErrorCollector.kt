package app.validation

/**
 * Keeps the validation errors met while handling user input until they are reported, at most the
 * latest [MAX_ERRORS].
 */
class ErrorCollector {
    private val errors = ArrayList<ValidationResult>()

    fun addError(result: ValidationResult) {
        synchronized(errors) {
            if (errors.size >= MAX_ERRORS) {
                errors.removeAt(0)
            }
            errors.add(result)
        }
    }

    /** The errors kept so far; the collector is emptied. */
    fun takeErrors(): List<ValidationResult> = synchronized(errors) {
        val taken = ArrayList(errors)
        errors.clear()
        taken
    }

    companion object {
        const val MAX_ERRORS = 50
    }
}
