package app.diagnostics

/**
 * The lock diagnostics setup takes.
 */
object DiagnosticsLocks {
    @JvmField
    val lock = Any()
}
