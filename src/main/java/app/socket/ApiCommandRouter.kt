/*
 * Connects the HTTP API client and the web socket session. ApiCommandRouter subscribes itself to
 * the socket client when it is built. Incoming frames go through onMessage: it turns each frame's
 * four-character type into a command object, completes a waiting entry in the lazily built AckMap
 * when the command answers a request, and otherwise passes it to eventDispatcher. Outgoing HTTP
 * calls go through send3, which picks an OkHttp client by the request's type and sends a GET, PUT
 * or POST. Disconnects, connection failures and cancelAll tell the AckMap about the lost socket,
 * or fail its pending acks, and evict pooled HTTP connections.
 */
package app.socket

import app.review.db.AnalyticsTracker
import api.TrackedRequest
import app.chat.command.ReceiveCommand
import app.chat.command.ChannelEnterExitCommand
import app.chat.command.CommandWithFlag
import app.chat.command.DeleteMessageCommand
import app.chat.command.ErrorCommand
import app.chat.command.ExpireCommand
import app.chat.command.GenericCommand
import app.chat.command.LoginBaseCommand
import app.chat.command.LoginSessionCommand
import app.chat.command.MemberCountCommand
import app.chat.command.MessageRecoveryCommand
import app.chat.command.ThreadInfoCommand as MessageThreadCommand
import app.chat.command.PollEventCommand
import app.chat.command.ReadReceiptCommand
import app.chat.command.SyncEventCommand
import app.chat.command.UpdateMessageCommand
import app.chat.command.UpdatedCommand
import app.chat.command.UserEventCommand
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdAckTimeoutException
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import connect.MessageListener
import connect.WebSocketClient
import app.lambda.SessionContext
import app.support.TaskHolder
import json.putLong
import okhttp3.Request.Builder as L_2
import okhttp3.RequestBody as Q_2
import kotlin.NoWhenBranchMatchedException
import app.logging2.LogLevel2
import app.logging2.LogTag
import app.logging2.Logger2
import app.preferences.AppPreferences.loginBaseCommand_parseCommand as createLoginCommand
import network.http.ApiRequestClient
import request.ApiRequest
import app.protocol.CommandType
import request.FileRequestParams
import request.PutRequest
import request.QueryParams
import app.request.ConnectionState2
import text.toQueryValue
import common.ComponentTracer
import app.request.CommandResult as ResultFailure
import app.request.ResultSuccess

/**
 * context, the AckMap and the request queue reached through context are shared between the send
 * path and the receive path.
 */
class ApiCommandRouter internal constructor(
    val context: SessionContext,
    internal val apiClient: ConnectionManager,
    val wsClient: WebSocketClient,
    val eventDispatcher: TaskHolder,
    val commandContext: AnalyticsTracker,
) : MessageListener {

    init {
        // Registers this router as the web socket client's message listener.
        ComponentTracer.trace("cr1")
        wsClient.subscribe(this)
        ComponentTracer.trace("cr2")
    }

    /**
     * Created on first use through getAckMap, which every accessor in this class goes through.
     */
    private val ackMap = lazy {
        AckMap(context)
    }

    override fun onDisconnected(
        networkType: String?,
        changed: Boolean,
        e: SendbirdException?
    ) {
        // A disconnect and a failed connection do the same two steps: the AckMap is told the
        // socket is gone, then pooled HTTP connections are evicted so later calls open new ones.
        getAckMap().onSocketDisconnected()
        apiClient.evictAllConnections()
    }

    override fun onConnectionFailed(networkType : String?, requesting : Boolean, connectionState: ConnectionState2?, e : SendbirdException) {
        getAckMap().onSocketDisconnected()
        apiClient.evictAllConnections()
    }

    /**
     * Starting a connection needs no action from the router.
     */
    override fun onConnectionStarted(networkType: String?, connectionState: ConnectionState2?) {
    }

    /**
     * Cancels queued and running calls on every registered OkHttp client's dispatcher, evicts
     * their connections, then fails every ack still waiting for a reply.
     */
    fun cancelAll() {
        Logger2.logFormatted("Cancel all API calls.")

        for (client in apiClient.clientMap.value.values) {
            client.dispatcher.cancelAll()
        }

        apiClient.evictAllConnections()

        val ackMap = getAckMap()
        Logger2.logFormatted(">> AckMap::cancelAll")
        val pendingAcks = ackMap.pendingAcks
        // The acks are copied before the map is cleared, so the map is already empty when
        // completions run and the loop works on a fixed list.
        val interruptedAcks = pendingAcks.values.toMutableList()
        pendingAcks.clear()
        for (ack in interruptedAcks) {
            // Each waiting caller gets a failure result that wraps a SendbirdAckTimeoutException
            // naming its request id.
            ack.complete(
                ResultFailure(
                    SendbirdAckTimeoutException(
                        "Request[" + ack.requestId + "] was interrupted before receiving ack from the server. Maybe the connection was closed."
                    ),
                    false
                ),
                true
            )
        }
    }

    fun getAckMap(): AckMap = ackMap.value

    // Socket access for the command send step
    val connection: WebSocketClient get() = wsClient

    /**
     * Same AckMap as getAckMap.
     */
    fun ackMap(): AckMap = getAckMap()

    /**
     * Only the exact CONNECTED state counts; a socket that is still connecting reports false.
     */
    fun isConnected(): Boolean = wsClient.state.get() == WebSocketClient.State.CONNECTED

    /**
     * Runs the request over HTTP and returns the JSON that executeRequest yields. The request type
     * picks the method, checked in this order: QueryParams sends a GET, PutRequest sends a PUT and
     * FileRequestParams sends a POST. Any other type throws NoWhenBranchMatchedException.
     */
    fun send3(
        request: ApiRequest,
        sessionKey: String?,
    ): JsonObject {
        with(Logger2) {
            log(
                LogTag.API,
                "send(request: " + request.javaClass.simpleName + "={url=" + request.url +
                    ", isCurrentUserRequired=" + request.isCurrentUserRequired +
                    ", currentUser=" + request.currentUser +
                    ", customHeader=" + request.customHeader +
                    ", okHttpType=" + request.okHttpType +
                    ", isSessionKeyRequired=" + request.isSessionKeyRequired + ')'
            )

            // Logs only whether a session key is present, never the key itself.
            log(LogTag.API, "hasSessionKey: " + (sessionKey != null))
        }

        // Fails before any network work when the request needs a user and none is set (a request
        // that names none goes for the signed-in user).
        if (request.isCurrentUserRequired && (request.currentUser ?: context.currentUser) == null) {
            val message =
                "currentUser is not set when trying to send a request. (${request.url})"
            SendbirdConnectionRequiredException(message).let {
                Logger2.logWarn(it.message)
                throw it
            }
        }

        // Falls back to defaultClient when no client is registered under the request's okHttpType
        // value.
        val client = apiClient.clientMap.value[request.okHttpType.value] ?: apiClient.defaultClient.value

        val requestClient = ApiRequestClient(
            request,
            apiClient.context,
            client,
            apiClient.apiHost,
            request.customHeader,
            request.isSessionKeyRequired,
            sessionKey,
            apiClient.config,
        )

        when (request) {
            is QueryParams -> {
                val queryParamsPath: L_2
                run {
                    // filledParams is a HashMap, so the parameters may reach the URL in a
                    // different order. A listParams key overwrites a params entry with the same
                    // key because it is put later.
                    val filledParams = HashMap<String, String>()
                    request.params?.forEach {
                        // An entry is skipped when its key or its value converts to null.
                        val key = it.key.toQueryValue() ?: return@forEach
                        val value = it.value.toQueryValue() ?: return@forEach
                        filledParams.put(key, value)
                    }

                    request.listParams.forEach {
                        val key = it.key.toQueryValue() ?: return@forEach
                        // List values are joined with commas, so ["a", null, "b"] gives "a,b". A
                        // null list drops the key. A list whose elements all convert to null gives
                        // an empty value, and the key is kept.
                        val value = it.value?.let {
                            it.mapNotNull {
                                it.toQueryValue()
                            }.joinToString(",")
                        } ?: return@forEach

                        filledParams.put(key, value)
                    }

                    // For url "u" and params {limit=10, order=asc}, the result is
                    // "u?limit=10&order=asc" in map order. With no usable params, the URL stays
                    // unchanged.
                    val uri = if (!filledParams.isEmpty()) {
                        val uriWithQueryParams =
                            request.url + "?" + filledParams.entries.joinToString("&") {
                                "${it.key}=${it.value}"
                            }

                        uriWithQueryParams
                    } else {
                        request.url
                    }

                    queryParamsPath = requestClient.makeRequestBuilder(uri)
                }

                queryParamsPath.method("GET", null)
                return requestClient.executeRequest(queryParamsPath.build())
            }

            is PutRequest -> {
                val jsonPath: L_2
                val jsonBody: Q_2?
                run {
                    val path = request.url
                    val body = request.requestBody
                    jsonPath = requestClient.makeRequestBuilder(path)
                    jsonBody = body
                }

                // The body is the request's requestBody as given, which may be null.
                jsonPath.method("PUT", jsonBody)
                return requestClient.executeRequest(jsonPath.build())
            }

            is FileRequestParams -> {
                // A TrackedRequest is recorded in apiClient.ackMaps under its requestId and
                // removed when executeRequest returns or throws.
                val isChannelCompletionRequired =
                    (request is TrackedRequest)
                val path: String
                val body: Q_2?
                when (isChannelCompletionRequired) {
                    true -> {
                        val clients =
                            apiClient.ackMaps
                        // The entry is keyed by requestId, so a second in-flight request with the
                        // same id replaces the first one's entry.
                        clients.value[(request as TrackedRequest).requestId] = requestClient
                    }

                    false -> {}
                }

                run {
                    path = request.url
                    body = request.requestBody
                }

                try {
                    val headerBuilder = requestClient.makeRequestBuilder(path)
                    headerBuilder.method("POST", body)
                    return requestClient.executeRequest(headerBuilder.build())
                } finally {
                    if (isChannelCompletionRequired) {
                        apiClient.ackMaps.value.remove((request as TrackedRequest).requestId)
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onMessage(peerId: String?, messageText: String) {
        // The first four characters name the command type, the rest is its payload.
        val commandText = messageText.take(4)
        // Takes everything after the first four characters, so "MESG{...}" gives the payload
        // "{...}".
        val payload = messageText.takeLast(messageText.length - 4)
        val command: ReceiveCommand? = try {
            val isLogin = commandText == CommandType.LOGI.name
            val sessionContext = context
            if (isLogin) {
                createLoginCommand(sessionContext, payload)
            } else if (commandText == CommandType.READ.name) {
                // Looks for a "req_id" key in the raw payload text. Such READ frames become a
                // ChannelEnterExitCommand with "ts" set to 0 in its body; the others become a
                // ReadReceiptCommand.
                if (payload.contains("\"req_id\"")) {
                    ChannelEnterExitCommand(
                        CommandType.READ, payload, false
                    ).apply {
                        body.putLong("ts", 0L)
                    }
                } else {
                    ReadReceiptCommand(sessionContext, payload)
                }
            } else if (commandText == CommandType.SYEV.name) {
                SyncEventCommand(sessionContext, payload)
            } else if (commandText == CommandType.DLVR.name) {
                UpdatedCommand(CommandType.DLVR, payload, false)
            } else if (commandText == CommandType.EXPR.name) {
                ExpireCommand(payload)
            } else if (commandText == CommandType.MESG.name) {
                CommandWithFlag(CommandType.MESG, payload, false)
            } else if (commandText == CommandType.FILE.name) {
                CommandWithFlag(CommandType.FILE, payload, false)
            } else if (commandText == CommandType.BRDM.name) {
                CommandWithFlag(CommandType.BRDM, payload, false)
            } else if (commandText == CommandType.ADMM.name) {
                CommandWithFlag(CommandType.ADMM, payload, false)
            } else if (commandText == CommandType.MEDI.name) {
                UpdateMessageCommand(CommandType.MEDI, payload)
            } else if (commandText == CommandType.FEDI.name) {
                UpdateMessageCommand(CommandType.FEDI, payload)
            } else if (commandText == CommandType.AEDI.name) {
                UpdateMessageCommand(CommandType.AEDI, payload)
            } else if (commandText == CommandType.MRCT.name) {
                MessageRecoveryCommand(sessionContext, payload)
            } else if (commandText == CommandType.DELM.name) {
                DeleteMessageCommand(payload)
            } else if (commandText == CommandType.MTHD.name) {
                MessageThreadCommand(sessionContext, payload)
            } else if (commandText == CommandType.EROR.name) {
                ErrorCommand(payload)
            } else if (commandText == CommandType.USEV.name) {
                UserEventCommand(sessionContext, payload)
            } else if (commandText == CommandType.ENTR.name) {
                // ENTR and EXIT use the same class and are told apart by the second argument: 1
                // for ENTR and 2 for EXIT.
                ChannelEnterExitCommand(payload, 1)
            } else if (commandText == CommandType.EXIT.name) {
                ChannelEnterExitCommand(payload, 2)
            } else if (commandText == CommandType.MCNT.name) {
                MemberCountCommand(payload)
            } else if (commandText == CommandType.PEDI.name) {
                PollEventCommand(payload)
            } else if (commandText == CommandType.VOTE.name) {
                GenericCommand(CommandType.VOTE, payload, false)
            } else {
                Logger2.logDebug("Discard a command: $commandText")
                Logger2.logFormatted("Discard a command: $messageText")
                null
            }
        } catch (e: Exception) {
            Logger2.logDebugException(e)
            null
        }

        // The unread count is dispatched before any ack handling, so it goes out even for commands
        // that are later consumed as acks.
        command?.unreadCount?.let {
            eventDispatcher.dispatch2(it)
        }

        if (command == null) return

        val commandType = command.commandType
        var ackHandled = false

        val logMessage = "Recv: " + commandType.name + command.payload
        Logger2.logDebug(logMessage)

        if (command is LoginSessionCommand) {
            val sessionInfo = command.sessionState
            ("user=" + sessionInfo.user + ", connectionConfig=" + sessionInfo.connectionConfig + ", appInfo=" + sessionInfo.appInfo).let {
                (Logger2.logLowestLevelPair(
                    LogTag.CONNECTION,
                    LogLevel2.DEBUG to "Socket receive: LOGI: {$it)",
                    LogLevel2.INTERNAL to "LOGI succeeded(command: ${command.payload})"
                ))
            }
        } else {
            Logger2.logLowestLevelPair(
                LogTag.CONNECTION,
                LogLevel2.DEBUG to "Socket receive: $messageText",
                LogLevel2.DEV to "Socket command parsed to (command: ${command::class.java.simpleName})"
            )
        }

        // An error frame goes only to the AckMap, for the request it names. Without a request id
        // it is dropped, and it is never dispatched as an event.
        if (command is ErrorCommand) {
            val requestId = command.requestId ?: return
            getAckMap().handleError(command.exception, requestId)
            return
        }

        // A command is matched by its requestId, or else by a non-empty request id found in its
        // payload. A match is removed from pendingAcks and completed with success, and the command
        // is then not dispatched.
        if (commandType.isAckRequired) {
            ackHandled = kotlin.run {
                val ackMap = getAckMap()

                val message =
                    ">> AckMap::ackReceived(${command.requestId}), " + "in payload: ${command.getRequestIdInPayload()}"
                Logger2.logFormatted(message)

                ((command.requestId ?: command.getRequestIdInPayload().let {
                    it.takeIf { command.commandType.isAckRequired && it.length > 0 }
                })?.let {
                    ((ackMap.pendingAcks.remove(it)))
                })?.let {
                    if (command.requestId.isNullOrEmpty()) {
                        // Ensures the matched command has a request id when it was matched only
                        // through its payload.
                        command.ensureRequestId()
                    }

                    it.complete(ResultSuccess(command), true)
                    return@run true
                }

                // With no matching ack, the command still counts as handled, and is not
                // dispatched, when the request queue lists its payload request id as pending.
                return@run context.requestQueue().pendingRequestIds.contains(command.getRequestIdInPayload())
            }
        }

        Logger2.logDebug("command: [$commandType]: ackHandled=$ackHandled, ${context.requestQueue().pendingRequestIds.contains(command.getRequestIdInPayload())}",)
        if (!ackHandled) {
            // While context.cacheEnabled is false, every unhandled command except LoginBaseCommand
            // types is logged and dropped instead of dispatched.
            val isBackgroundTaskRequired =
                (!context.cacheEnabled) && (command !is LoginBaseCommand)

            when (isBackgroundTaskRequired) {
                true -> Logger2.logDebug("Discard the command[${command::class.java.simpleName}] because app is in background")
                false -> eventDispatcher.dispatch2(command)
            }
        }
    }
}
