package app.diagnostics

/** The SDK's non-fatal error reporting, as the sessions code names it. */
typealias ErrorReporter = diagnostics.ErrorReporter
