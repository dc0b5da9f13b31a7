package app.dialogs

/**
 * Argument checks for the dialogs' helpers.
 */
object ChatNowDialog {
    /** [value], or a NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T {
        if (value == null) {
            throw NullPointerException("Argument must not be null")
        }
        return value
    }
}
