package app.bugreport

/**
 * A call made through a bound service client: it sends its request on the client and completes
 * the given task source when the service answers.
 */
interface BugReportScreen {
    fun bindCallback(client: Any?, completionSource: Any?)
}
