package app.diagnostics

import reporting.NonFatalReporter

/**
 * Reports the SDK's own non-fatal errors, each with its code.
 */
object DiagnosticsReporter {
    @JvmStatic
    fun reportNonFatal(code: Int, message: String?, cause: Throwable?) {
        NonFatalReporter.report(code, message, cause)
    }
}
