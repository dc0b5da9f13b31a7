package app.trace

/** Whether Compose screens are traced. */
interface ComposeTraceChecker {
    val isComposeTraceEnabled: Boolean
}
