package app.apiclient

/**
 * A call queued on an API client until it is connected.
 */
open class ApiCall
