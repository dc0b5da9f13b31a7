package connect

import app.callbacks.DispatchRunnable
import app.chat.command.SendCommand
import app.lambda.SessionContext
import app.logging2.Logger2
import app.request.ConnectionState2
import app.socket.Pinger
import app.task.TaskRunnable
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import events.CoreEventBus
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import socket.SocketAuth
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The chat's web socket. OkHttp holds the socket; this class gives each socket it opens an id,
 * keeps which one is current, and tells its listeners (on its own single thread, in order) when a
 * socket opens, brings a frame, closes or fails. Only news of the current socket counts: a socket
 * that opens after another has replaced it is closed at once.
 */
class WebSocketClient(val sessionContext: SessionContext) {

    /** The state of the current socket. */
    enum class State { IDLE, CONNECTING, CONNECTED, CLOSED }

    /** What is known of one socket's connection: its URL and the DNS outcome (null: no fallback). */
    class ConnectionInfo(val url: String) {
        @Volatile
        var dnsLookupResult: ConnectionState2? = null
    }

    /** The client's listeners; an action is run for each of them. */
    class Broadcaster {
        private val listeners = CopyOnWriteArraySet<MessageListener>()

        fun subscribe(listener: MessageListener) {
            listeners.add(listener)
        }

        fun unsubscribe(listener: MessageListener) {
            listeners.remove(listener)
        }

        fun broadcast(action: (MessageListener) -> Unit) {
            for (listener in listeners) action(listener)
        }
    }

    /** Held while the socket maps change; the socket callbacks wait on it. */
    val lock = Any()

    /** Set by disconnect: a close that follows it is expected, not an error. */
    val disconnectCalled = AtomicBoolean(false)

    /** True from connect until disconnect. */
    val isActive = AtomicBoolean(false)

    val state = AtomicReference(State.IDLE)

    /** Every listener call runs here, one at a time. */
    val executor: ExecutorService = Executors.newSingleThreadExecutor { r -> Thread(r, "wsc-e") }

    val eventBus = CoreEventBus

    val broadcaster = Broadcaster()

    /** The id of each socket this client opened and has not forgotten. */
    val webSocketIds = ConcurrentHashMap<WebSocket, String>()

    private val connectionInfos = ConcurrentHashMap<String, ConnectionInfo>()

    @Volatile
    var currentWebSocket: WebSocket? = null
        private set

    val httpClientLazy: Lazy<Any> = lazy(WebSocketComponentFactory(this, 0))

    val pingerLazy: Lazy<Pinger> = lazy { WebSocketComponentFactory(this, 1).invoke() as Pinger }

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            onSocketOpened(webSocket)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val webSocketId = getWebSocketId(webSocket) ?: return
            // A frame from the server (its PONG or any other) shows the socket alive: the pong wait ends.
            if (pingerLazy.isInitialized()) pingerLazy.value.stopPongTimer2()
            executor.execute(TaskRunnable(this@WebSocketClient, webSocketId, text, 21))
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val webSocketId = getWebSocketId(webSocket) ?: return
            // A binary frame is a gzip-compressed text frame.
            executor.execute(TaskRunnable(bytes.toByteArray(), this@WebSocketClient, webSocketId, 19))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            onSocketClosed(webSocket, code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            onSocketFailure(webSocket, t)
        }
    }

    fun subscribe(listener: MessageListener) {
        broadcaster.subscribe(listener)
    }

    fun addListener(listener: MessageListener) {
        broadcaster.subscribe(listener)
    }

    fun removeListener(listener: MessageListener) {
        broadcaster.unsubscribe(listener)
    }

    /**
     * Opens a socket to hostUrl (wss://...) signed in as auth says, after closing the current one,
     * and returns the new socket's id. The listeners hear of it once it opens.
     */
    @Throws(SendbirdException::class)
    fun connect(auth: SocketAuth, hostUrl: String?): String {
        if (hostUrl.isNullOrEmpty()) {
            throw SendbirdConnectionRequiredException("No web socket host to connect to.")
        }
        val url = buildUrl(auth, hostUrl)
        val webSocketId = UUID.randomUUID().toString()
        Logger2.logDebug("WebSocketClient connect(webSocketId: $webSocketId)")
        synchronized(lock) {
            closeCurrentWebSocket()
            disconnectCalled.set(false)
            isActive.set(true)
            state.set(State.CONNECTING)
            connectionInfos[webSocketId] = ConnectionInfo(url)
            val request = Request.Builder().url(url).build()
            val webSocket = (httpClientLazy.value as OkHttpClient).newWebSocket(request, socketListener)
            webSocketIds[webSocket] = webSocketId
            currentWebSocket = webSocket
        }
        return webSocketId
    }

    /** Closes the current socket; the close that follows is expected. */
    fun disconnect() {
        Logger2.logDebug("WebSocketClient disconnect")
        synchronized(lock) {
            disconnectCalled.set(true)
            isActive.set(false)
            closeCurrentWebSocket()
        }
        if (pingerLazy.isInitialized()) {
            pingerLazy.value.stopPongTimer2()
        }
    }

    /**
     * Sends a command as its four-letter type and its JSON payload, one line a command. Without an
     * open socket the command fails with a connection error.
     */
    @Throws(SendbirdException::class)
    fun send(command: SendCommand) {
        val webSocket = currentWebSocket
        if (webSocket == null || state.get() != State.CONNECTED) {
            throw SendbirdConnectionRequiredException("Web socket is not connected. Cannot send ${command.commandType}.")
        }
        val frame = command.commandType.name + command.toJsonString() + "\n"
        if (!webSocket.send(frame)) {
            throw SendbirdNetworkException("Web socket failed to send ${command.commandType}.", null)
        }
    }

    fun getWebSocketId(webSocket: WebSocket): String? = webSocketIds[webSocket]

    fun getConnectionInfo(webSocket: WebSocket): ConnectionInfo? =
        getWebSocketId(webSocket)?.let { connectionInfos[it] }

    /** Forgets the current socket without closing it (it has closed or failed already). */
    fun resetCurrentWebSocket() {
        synchronized(lock) {
            currentWebSocket?.let { forget(it) }
            currentWebSocket = null
            state.set(State.CLOSED)
        }
    }

    /** Asks the socket to close; its id is kept until it has closed, so the close still reaches the listeners. */
    fun closeWebSocket(webSocket: WebSocket) {
        webSocket.close(NORMAL_CLOSURE, null)
    }

    private fun closeCurrentWebSocket() {
        currentWebSocket?.let { closeWebSocket(it) }
        currentWebSocket = null
        state.set(State.CLOSED)
    }

    private fun forget(webSocket: WebSocket) {
        webSocketIds.remove(webSocket)?.let { connectionInfos.remove(it) }
    }

    private fun isCurrent(webSocketId: String): Boolean =
        currentWebSocket?.let { getWebSocketId(it) } == webSocketId

    private fun onSocketOpened(webSocket: WebSocket) {
        val webSocketId: String
        val dnsLookupResult: ConnectionState2?
        synchronized(lock) {
            webSocketId = getWebSocketId(webSocket) ?: return
            if (!isCurrent(webSocketId)) {
                closeWebSocket(webSocket)
                return
            }
            state.set(State.CONNECTED)
            dnsLookupResult = connectionInfos[webSocketId]?.dnsLookupResult
        }
        executor.execute { broadcaster.broadcast { it.onConnectionStarted(webSocketId, dnsLookupResult) } }
    }

    private fun onSocketClosed(webSocket: WebSocket, code: Int, reason: String) {
        val webSocketId: String
        synchronized(lock) {
            webSocketId = getWebSocketId(webSocket) ?: return
            if (isCurrent(webSocketId)) resetCurrentWebSocket() else forget(webSocket)
        }
        val error = SendbirdException("WS connection closed by server. $code $reason", 800200)
        executor.execute(DispatchRunnable(this, webSocketId, !disconnectCalled.get(), error))
    }

    private fun onSocketFailure(webSocket: WebSocket, t: Throwable) {
        val webSocketId: String
        val dnsLookupResult: ConnectionState2?
        synchronized(lock) {
            webSocketId = getWebSocketId(webSocket) ?: return
            dnsLookupResult = connectionInfos[webSocketId]?.dnsLookupResult
            if (isCurrent(webSocketId)) resetCurrentWebSocket() else forget(webSocket)
        }
        val expected = !disconnectCalled.get()
        val error = SendbirdNetworkException("Socket onFailure() called by $t", t)
        executor.execute {
            broadcaster.broadcast { it.onConnectionFailed(webSocketId, expected, dnsLookupResult, error) }
        }
    }

    /** The socket URL: the host, the client's parameters and the sign-in's. */
    private fun buildUrl(auth: SocketAuth, hostUrl: String): String {
        val httpForm = when {
            hostUrl.startsWith("wss:", ignoreCase = true) -> "https:" + hostUrl.substring(4)
            hostUrl.startsWith("ws:", ignoreCase = true) -> "http:" + hostUrl.substring(3)
            else -> hostUrl
        }
        val base = httpForm.toHttpUrlOrNull()
            ?: throw SendbirdConnectionRequiredException("Malformed web socket host: $hostUrl")
        val userId = (auth as? socket.ConnectThunk)?.credentials?.first
        val params = ConnectRequestUrlParams(sessionContext, userId)
        val builder = base.newBuilder()
            .addQueryParameter("platform", "Android")
            .addQueryParameter("os_version", params.osVersion)
            .addQueryParameter("sdk_version", params.sdkVersion)
            .addQueryParameter("app_id", params.appId)
            .addQueryParameter("active", params.active.toString())
            .addQueryParameter("uikit_config", if (params.useUIKitConfig) "1" else "0")
        params.appVersion?.let { builder.addQueryParameter("app_version", it) }
        params.extensionUserAgent?.let { builder.addQueryParameter("SB-User-Agent", it) }
        params.sbSdkUserAgent?.let { builder.addQueryParameter("sdk_user_agent", it) }
        params.additionalData?.let { builder.addQueryParameter("additional_data", it) }
        params.expiringSession?.let { builder.addQueryParameter("expiring_session", if (it) "1" else "0") }
        params.useLocalCache?.let { builder.addQueryParameter("use_local_cache", it.toString()) }
        for ((key, value) in auth.queryParams()) builder.addQueryParameter(key, value)
        return builder.build().toString()
    }

    companion object {
        private const val NORMAL_CLOSURE = 1000
    }
}
