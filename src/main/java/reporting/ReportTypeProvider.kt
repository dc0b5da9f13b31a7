package reporting

/**
 * The kind of report ("crash", "ndk") and the factory of its handler.
 */
interface ReportTypeProvider {
    fun getReportType(): String

    fun getHandlerProvider(): () -> Any?
}
