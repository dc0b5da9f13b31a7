package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the events to the app's FirebaseAnalytics instance. The origin is kept in the params
 * under "origin", since that instance logs by name alone.
 */
class AnalyticsLoggerImpl(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsLogger {
    override fun logEvent(origin: String, name: String, params: Bundle) {
        params.putString("origin", origin)
        firebaseAnalytics.logEvent(name, params)
    }
}
