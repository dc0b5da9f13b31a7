package network2

import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.network.NetworkManager
import javax.net.ssl.SSLContext
import lazyinit.LazyHolder

/**
 * The lazy TLS steps of the engagement SDK's HTTP client when certificate pinning is on: kind 0
 * builds the SSL context that trusts the SDK's pinned certificate (the served SDK's own builder,
 * reached through its network manager), any other kind the socket factory of that context. A
 * failure is logged under the client's tag and gives null, so the connection keeps the default
 * factory.
 */
class TransportInitializer(private val transport: HttpTransport, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = try {
        if (kind == 0) {
            NetworkManager::class.java.getDeclaredMethod("getSSLContext").apply { isAccessible = true }.invoke(null)
        } else {
            ((transport.helper as LazyHolder).getValue() as SSLContext?)?.socketFactory.also {
                (transport.context as Logger?)?.verbose(transport.userAgent as String?, "Pinning accepted")
            }
        }
    } catch (e: Throwable) {
        (transport.context as Logger?)?.debug(transport.userAgent as String?, "Issue in pinning SSL,", e)
        null
    }
}
