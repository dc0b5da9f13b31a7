package analytics

import android.os.Bundle

/**
 * Logs an analytics event under an origin tag (the remote config personalization logs its arm
 * assignments with origin "fp").
 */
interface AnalyticsLogger {
    fun logEvent(origin: String, name: String, params: Bundle)
}
