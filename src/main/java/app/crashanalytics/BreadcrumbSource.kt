package app.crashanalytics

import app.crashlytics.BreadcrumbHandler

/**
 * Hands analytics events as breadcrumbs to the receiver set here.
 */
interface BreadcrumbSource {
    fun setAnalyticsReceiver(fY: BreadcrumbHandler?)
}
