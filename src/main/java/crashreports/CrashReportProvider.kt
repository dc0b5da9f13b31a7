package crashreports

/**
 * The handler factory of crash reports.
 */
object CrashReportProvider {
    @JvmField
    val factory: () -> Any? = { "crash" }
}
