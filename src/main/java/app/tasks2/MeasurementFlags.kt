package app.tasks2

import app.measurement.ConfigFlags

/**
 * Measurement flags of trigger registration (0 off, 1 on).
 */
object MeasurementFlags {
    @JvmField
    val TRIGGER_RETRY_HANDLING = ConfigFlags.Flag("measurement.rb.attribution.retry_disposition", 1L)

    @JvmField
    val TRIGGER_ERROR_CLASSIFICATION = ConfigFlags.Flag("measurement.rb.attribution.improved_retry", 1L)
}
