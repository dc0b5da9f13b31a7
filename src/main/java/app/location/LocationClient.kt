package app.location

/**
 * A client of the location service; getService gives the connected service.
 */
class LocationClient(private val service: LocationService) {
    fun getService(): Any = service
}
