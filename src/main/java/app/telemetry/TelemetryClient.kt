package app.telemetry

/**
 * A client of the telemetry service; getService gives the connected service.
 */
class TelemetryClient(private val service: TelemetryService) {
    fun getService(): Any = service
}
