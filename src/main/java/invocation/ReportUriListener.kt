package invocation

import android.net.Uri

/**
 * Told the URI of a report's attachment once it is ready.
 */
interface ReportUriListener {
    fun onReportUri(uri: Uri?)
}
