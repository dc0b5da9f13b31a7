/*
 * Daily success and failure counts; the default date is today's local midnight and both counts
 * start at zero.
 */
package diagnostics

import java.util.Calendar
import java.util.Date

data class NetworkDiagnostics(
    val date: Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time,
    val successCount: Int = 0,
    val failCount: Int = 0
)
