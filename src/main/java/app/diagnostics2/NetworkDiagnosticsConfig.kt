/*
 * Reports whether network diagnostics are enabled from a stored boolean preference. Each call
 * reads the value through the delegate's getter rather than a cached field.
 */
package app.diagnostics2

import app.di3.PreferenceFactory

class NetworkDiagnosticsConfig : DiagnosticsConfig {
    // persisted boolean preference, defaults to true
    private val networkDiagnosticsDelegate = PreferenceFactory.createPreference(true, "network_diagnostics_callback")
    private var networkDiagnosticsEnabled: Boolean by networkDiagnosticsDelegate

    override fun isNetworkDiagnosticsEnabled(): Boolean {
        return networkDiagnosticsEnabled
    }
}
