package app.storage

import app.crash6.Crash
import app.hang.report.HangReportEntry
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The fatal hang incidents found in this process, in the order they were found, waiting to be
 * reported.
 */
object AnrRepository {
    private val incidents = CopyOnWriteArrayList<HangReportEntry>()

    @JvmStatic
    fun insert(entry: HangReportEntry) {
        incidents.add(entry)
    }

    /** After a fatal crash is reported, the hang incidents still waiting are dropped: the crash supersedes them. */
    @JvmStatic
    fun handle(crash: Crash) {
        incidents.clear()
    }
}
