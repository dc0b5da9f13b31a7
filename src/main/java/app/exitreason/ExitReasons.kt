package app.exitreason

/** Stored feature flags of exit-reason diagnostics, as key and default. */
object ExitReasons {
    @JvmField
    val diagnosticsFeature: Pair<String, Boolean> = "diagnostics_availability" to true
}
