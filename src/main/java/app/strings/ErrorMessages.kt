package app.strings

/** Error lines of the SDK's stores. */
object ErrorMessages {
    /** The message followed by the cause's own message, when it has one. */
    @JvmStatic
    fun withCause(message: String, cause: Throwable?): String {
        val causeMessage = cause?.message ?: return message
        return "$message: $causeMessage"
    }
}
