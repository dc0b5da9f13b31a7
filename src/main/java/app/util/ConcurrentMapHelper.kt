package app.util

/**
 * Text of the SDK's error lines.
 */
object ConcurrentMapHelper {
    /** prefix (when given) followed by the throwable's message, or its class name without one. */
    @JvmStatic
    fun errorMessage(prefix: String?, throwable: Throwable): String =
        (prefix ?: "") + (throwable.message ?: throwable.javaClass.name)
}
