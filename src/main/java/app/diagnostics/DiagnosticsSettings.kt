/*
 * Exposes diagnostics availability as a property backed by a feature state derived from
 * ExitReasons.
 */
package app.diagnostics

import app.exitreason.ExitReasons
import app.prefs.toFeatureState

class DiagnosticsSettings : DiagnosticsConfigContract {

    private val diagnosticsAvailable = ExitReasons.diagnosticsFeature.toFeatureState()
    override var isDiagnosticsAvailable: Boolean by diagnosticsAvailable
}
