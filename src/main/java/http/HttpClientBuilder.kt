package http

import okhttp3.Cache

/**
 * Settings of an HTTP client: its disk cache.
 */
class HttpClientBuilder {
    @JvmField
    var cache: Cache? = null
}
