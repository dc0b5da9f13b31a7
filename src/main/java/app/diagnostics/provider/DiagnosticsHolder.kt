package app.diagnostics.provider

import app.diagnostics.DiagnosticsSettings

/** Holds the diagnostics settings, built on first use. */
object DiagnosticsHolder {
    @JvmStatic
    val configProvider: Any by lazy { DiagnosticsSettings() }
}
