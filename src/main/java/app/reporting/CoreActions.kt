/*
 * Keeps the most recently tracked deep link and the time of the last report preparation in
 * volatile fields, and hands internal non-fatals on to NonFatalReporter unchanged.
 */
package app.reporting

import android.net.Uri
import android.util.Log
import reporting.NonFatalReporter

/**
 * Core actions the bug-report flows trigger: internal non-fatal reports, deep-link tracking and report
 * preparation.
 */
object CoreActions {
    @Volatile
    private var lastDeepLink: Uri? = null

    @Volatile
    private var preparedAt = 0L

    @JvmStatic
    fun reportNonFatalInternal(code: Int, message: String?, cause: Throwable?) {
        NonFatalReporter.reportNonFatalInternal(code, message, cause)
    }

    @JvmStatic
    fun trackDeepLink(uri: Uri) {
        // Each call replaces the earlier link, so getLastDeepLink gives only the newest one, or
        // null before any link is tracked.
        lastDeepLink = uri
        Log.d("IBG-Core", "deep link: $uri")
    }

    @JvmStatic
    fun getLastDeepLink(): Uri? = lastDeepLink

    @JvmStatic
    fun prepareReport() {
        preparedAt = System.currentTimeMillis()
    }
}
