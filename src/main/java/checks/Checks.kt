/*
 * Checks that throw at once: on a null reference, or on a false state.
 */
package checks

object Checks {
    @JvmStatic
    fun <T> requireNonNull(value: T?): T {
        if (value == null) {
            throw NullPointerException("null reference")
        }
        return value
    }

    @JvmStatic
    fun checkState(expression: Boolean, message: Any?) {
        if (!expression) {
            // A null message gives the text "null".
            throw IllegalStateException(message.toString())
        }
    }
}
