package app.diagnostics2

/**
 * The diagnostics switches NetworkDiagnostics reads; NetworkDiagnosticsConfig keeps them as
 * preferences.
 */
interface DiagnosticsConfig {
    fun isNetworkDiagnosticsEnabled(): Boolean
}
