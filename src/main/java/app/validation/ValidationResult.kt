package app.validation

/**
 * The outcome of checking or cleaning a value: the value to use, and an error code (0 when none)
 * with its description.
 */
class ValidationResult() {
    var value: Any? = null
    var errorCode: Int = 0
    var errorDesc: String? = null

    constructor(errorCode: Int, errorDesc: String?) : this() {
        this.errorCode = errorCode
        this.errorDesc = errorDesc
    }
}
