package features

/**
 * Checks a batch of requests before it is sent: it must hold at least one request and no null.
 */
object RequestValidator {
    @JvmStatic
    fun validate(requests: Collection<*>) {
        require(requests.isNotEmpty()) { "Container 'requests' cannot be empty" }
        for (request in requests) {
            requireNotNull(request) { "Container 'requests' cannot contain null values" }
        }
    }
}
