package measurement

import app.measurement.MeasurementRuntime
import app.measurement.MeasurementService

/**
 * Hands logged events to the measurement runtime: they run on its service's worker thread. Without
 * a runtime there is nowhere to log to.
 */
class MeasurementHandler(@JvmField val service: MeasurementRuntime?) {
    fun scheduler(): MeasurementService.Scheduler = checkNotNull(service) { "Component not created" }.service.scheduler
}
