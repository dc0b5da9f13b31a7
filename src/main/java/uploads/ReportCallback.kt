package uploads

import java.io.File

/**
 * Told how a reports upload ended: on success the sent reports' files are deleted. kind names the
 * reports.
 */
class ReportCallback(@JvmField val reports: List<*>, @JvmField val kind: Int) {
    /** For the upload of one report. */
    constructor(report: Any?, kind: Int) : this(listOfNotNull(report), kind)

    fun onSuccess() {
        for (report in reports) {
            ((report as? reports.TimedItem)?.file ?: (report as? reports.ErrorReportBuilder)?.file ?: report as? File)?.delete()
        }
    }

    fun onFailure(e: Throwable?) {
    }
}
