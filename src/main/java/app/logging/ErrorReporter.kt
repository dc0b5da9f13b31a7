package app.logging

/**
 * Reports an error with its message.
 */
interface ErrorReporter {
    fun report(message: String?, e: Exception)
}
