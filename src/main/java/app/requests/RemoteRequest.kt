package app.requests

/**
 * A request made to a remote service, by id.
 */
class RemoteRequest(@JvmField val id: Int)
