/*
 * Pairs today's diagnostics counts with those of the last active day.
 */
package diagnostics

data class NetworkDiagnosticsWrapper(
    val today: NetworkDiagnostics,
    val lastActiveDay: NetworkDiagnostics
)
