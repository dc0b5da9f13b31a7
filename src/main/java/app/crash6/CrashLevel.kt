package app.crash6

/** How severe a reported crash is, as the server names it. */
enum class CrashLevel(private val severity: String) {
    INFO("info"),
    WARNING("warning"),
    ERROR("error"),
    CRITICAL("critical");

    fun getSeverity(): String = severity
}
