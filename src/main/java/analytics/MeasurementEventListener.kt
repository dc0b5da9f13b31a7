package analytics

import android.os.Bundle

/** Told of each analytics event logged in the app: its origin, name, parameters and time. */
interface MeasurementEventListener {
    fun onEvent(origin: String?, name: String?, params: Bundle?, timestampMillis: Long)
}
