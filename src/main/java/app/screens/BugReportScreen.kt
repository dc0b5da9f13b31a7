package app.screens

/**
 * The bug-report screen's outcome: finished, or failed with an error.
 */
interface BugReportScreen {
    fun onFinished()

    fun onFailure(e: Exception)
}
