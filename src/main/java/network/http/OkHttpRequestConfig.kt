/*
 * Request configuration that carries only a SyncMode. It reports enabled, secure, retryable and
 * cacheable, and not multipart, with an empty base URL, no headers or query parameters, and null
 * params and cache.
 */
package network.http

import app.participant.User
import app.socket.SyncMode
import network.api.QueryParams

class OkHttpRequestConfig(
    @JvmField val okHttpType: SyncMode
) :
    QueryParams {
    override fun getOkHttpType(): SyncMode = okHttpType

    /**
     * Because this is always true, a logger branching on isEnabled() takes its enabled path for
     * every request using this config.
     */
    override fun isEnabled(): Boolean {
        return true;
    }

    override fun getBaseUrl(): String {
        return "";
    }

    override fun getHeaders(): Map<String, String> {
        return emptyMap()
    }

    override fun getParams(): Map<String, Any>? {
        return null
    }

    override fun isSecure(): Boolean {
        return true;
    }

    override fun getQueryParams(): Map<String, String> {
        return emptyMap();
    }

    override fun isMultipart(): Boolean {
        return false;
    }

    override fun getCache(): User? {
        return null;
    }

    override fun isRetryable(): Boolean {
        return true;
    }

    override fun isCacheable(): Boolean {
        return true;
    }
}
