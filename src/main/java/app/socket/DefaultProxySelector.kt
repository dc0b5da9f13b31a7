/*
 * Passes proxy selection and failure reports to the JVM default ProxySelector, falling back to a
 * direct connection when none is set or select throws.
 */
package app.socket

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

class DefaultProxySelector : ProxySelector() {
    override fun select(uri: URI?): List<Proxy> {
        return try {
            ProxySelector.getDefault()?.select(uri) ?: listOf(Proxy.NO_PROXY)
        } catch (e: java.lang.Exception) {
            listOf(Proxy.NO_PROXY)
        }
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        ProxySelector.getDefault()?.connectFailed(uri, sa, ioe)
    }
}
