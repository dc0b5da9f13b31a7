package params

/**
 * How the chat SDK's API client reports its HTTP calls: with [logCallEvents] on, each call's start,
 * end and failure go to the SDK's API log.
 */
class NetworkConfig(var logCallEvents: Boolean = false)
