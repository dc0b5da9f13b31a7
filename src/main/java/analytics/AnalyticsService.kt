package analytics

import app.measurement.MeasurementLogger
import android.content.Context

/**
 * The analytics service of the app: its context and log.
 */
class AnalyticsService(@JvmField val context: Context) {
    @JvmField
    val logger = MeasurementLogger().apply { markInitialized() }

    companion object {
        @JvmStatic
        fun ensureInitialized(logger: MeasurementLogger?) {
            checkNotNull(logger) { "Component not created" }
            check(logger.isInitialized) { "Component not initialized" }
        }
    }
}
