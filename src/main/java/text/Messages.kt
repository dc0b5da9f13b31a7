package text

/** Builds log and diagnostics messages. */
object Messages {
    /** The prefix followed by the error's message (its class and text when it has none). */
    @JvmStatic
    fun compose(prefix: String, error: Throwable): String = prefix + (error.message ?: error.toString())
}
