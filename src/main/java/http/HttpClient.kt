package http

import okhttp3.OkHttpClient

/**
 * The HTTP client image downloads use, with the builder's disk cache.
 */
class HttpClient(builder: HttpClientBuilder) {
    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().cache(builder.cache).build()
}
