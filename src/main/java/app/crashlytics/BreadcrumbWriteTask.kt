package app.crashlytics

/**
 * Writes one breadcrumb (millis since the core started, and its text) to the core's log.
 */
class BreadcrumbWriteTask(
    private val core: BreadcrumbHandler.Core,
    private val elapsed: Long,
    private val message: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        core.writeToLog(elapsed, message)
    }
}
