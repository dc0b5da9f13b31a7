package preconditions

/**
 * Argument checks as Play services' Preconditions makes them: each gives its value back or throws
 * (NullPointerException for a null, IllegalArgumentException for an empty string) with the message.
 */
object Checks {
    @JvmStatic
    @JvmOverloads
    fun <T> checkNotNull(value: T?, message: String = "null reference"): T {
        if (value == null) throw NullPointerException(message)
        return value
    }

    @JvmStatic
    fun <T> checkNotNullWithMessage(value: T?, message: String): T = checkNotNull(value, message)

    @JvmStatic
    fun checkNotEmpty(value: String?, message: String): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message)
        return value
    }
}
