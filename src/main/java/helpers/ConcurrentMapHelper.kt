package helpers

/** Builds the messages the SDK reports non-fatal failures under. */
object ConcurrentMapHelper {
    private const val DEFAULT_MESSAGE = "Something went wrong"

    /** "[message]: [error]'s message", [DEFAULT_MESSAGE] standing in for a null [message]. */
    @JvmStatic
    fun buildErrorMessage(message: String?, error: Throwable): String =
        "${message ?: DEFAULT_MESSAGE}: ${error.message ?: error.javaClass.name}"

    @JvmStatic
    fun withMessage(message: String, error: Throwable): String = buildErrorMessage(message, error)

    @JvmStatic
    fun buildMessage(message: String, error: Throwable): String = buildErrorMessage(message, error)
}
