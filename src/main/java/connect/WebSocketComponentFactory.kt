/*
 * Builds one of two websocket parts from the client's session context. Mode 0 gives an OkHttp
 * client with the retry policy's connect timeout and a default proxy selector. Any other mode
 * gives a Pinger that uses the reconnect state's ping interval and pong timeout.
 */
package connect

import app.dispatch.DispatchLambda
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import app.socket.DefaultProxySelector
import app.socket.Pinger
import java.util.concurrent.TimeUnit

class WebSocketComponentFactory(
    private val client: WebSocketClient,
    private val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (mode) {
            0 -> {
                HttpClientBuilder()
                        .apply {
                            connectTimeout(client.sessionContext.retryPolicy.connectTimeoutSeconds, TimeUnit.SECONDS)
                            // A zero interval turns off OkHttp's own ping frames.
                            pingInterval(0, TimeUnit.MILLISECONDS)
                            proxySelector(DefaultProxySelector())
                        }.build()
            }
            else -> {
                with(client.sessionContext) {
                    // The Pinger sends through client.send and passes its other callback's
                    // argument to a DispatchLambda built from the client and 28.
                    Pinger(
                        this,
                        reconnectState.pingIntervalMs,
                        reconnectState.pongTimeoutMs,
                        client::send,
                        { DispatchLambda(client, 28)(it) },
                    )
                }
            }
        }
}
