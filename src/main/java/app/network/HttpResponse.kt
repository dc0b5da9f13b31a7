package app.network

/**
 * An HTTP response: status code and body.
 */
class HttpResponse(@JvmField val code: Int, @JvmField val body: String?)
