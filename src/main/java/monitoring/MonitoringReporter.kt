package monitoring

import app.analytics4.AnalyticsEvent
import app.image.Log2

/**
 * The session-replay monitor as the recorder reports to it: a recording status, a log with its
 * status, an analytics event and a failure.
 */
interface MonitoringReporter {
    fun trackStatus(status: Int)

    fun trackLog(log: Log2, status: Int)

    fun onNewEvent(event: AnalyticsEvent)

    fun onError(throwable: Throwable)
}
