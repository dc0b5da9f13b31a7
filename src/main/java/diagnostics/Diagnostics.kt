package diagnostics

/** The SDK's own error reports (non-fatal, at a level), sent through the diagnostics reporter. */
object Diagnostics {
    @JvmStatic
    fun reportError(level: Int, message: String, error: Throwable) {
        ErrorReporter.report(level, message, error)
    }
}
