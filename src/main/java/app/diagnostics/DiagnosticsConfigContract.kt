package app.diagnostics

/** The diagnostics settings: whether diagnostics may be reported. */
interface DiagnosticsConfigContract {
    var isDiagnosticsAvailable: Boolean
}
