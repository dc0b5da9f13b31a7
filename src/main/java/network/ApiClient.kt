package network

import com.clevertap.android.sdk.Logger
import network2.HttpTransport

/**
 * The engagement SDK's API endpoint settings for one account, as its network layer builds them
 * from the instance config: the HTTP client, the domains stored from earlier handshakes (normal and
 * spiky), the region and proxy domains, the custom handshake domain, the account's id and token,
 * the SDK version sent with each call, and the logger with its tag.
 */
class ApiClient(
    @JvmField val httpClient: HttpTransport,
    @JvmField val cachedDomain: String?,
    @JvmField val cachedSpikyDomain: String?,
    @JvmField val region: String?,
    @JvmField val proxyDomain: String?,
    @JvmField val spikyProxyDomain: String?,
    @JvmField val customHandshakeDomain: String?,
    @JvmField val accountId: String?,
    @JvmField val accountToken: String?,
    @JvmField val sdkVersion: String,
    @JvmField val logger: Logger,
    @JvmField val logTag: String?,
)
