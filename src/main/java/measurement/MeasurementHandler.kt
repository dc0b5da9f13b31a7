package measurement

import app.measurement.MeasurementRuntime
import app.measurement.MeasurementService
import app.tasks2.EventRecorder

/**
 * Hands logged events to the measurement runtime: they run on its service's worker thread. Without
 * a runtime there is nowhere to log to.
 */
class MeasurementHandler(@JvmField val service: MeasurementRuntime?) {
    /** Where the events logged through it are kept. */
    @JvmField
    val recorder = EventRecorder()

    fun scheduler(): MeasurementService.Scheduler = checkNotNull(service) { "Component not created" }.service.scheduler
}
