package ndkreports

/**
 * The handler factory of NDK crash reports.
 */
object NdkReportProvider {
    @JvmField
    val factory: () -> Any? = { "ndk" }
}
