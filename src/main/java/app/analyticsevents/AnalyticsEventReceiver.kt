package app.analyticsevents

import android.os.Bundle

/**
 * Receives analytics events (name and parameters) to log as breadcrumbs.
 */
interface AnalyticsEventReceiver {
    fun logBreadcrumb(bundle: Bundle, str: String)
}
