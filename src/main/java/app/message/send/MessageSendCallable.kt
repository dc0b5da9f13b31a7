/*
 * Runs as a Callable after a send has succeeded. It logs the request id and status, then writes
 * the message into the channel manager's cache when the send came through the fallback API.
 * Finally it hands the message, with a null error, to the handler that matches the message's
 * concrete type.
 */
package app.message.send

import app.handler.FileMessageHandler
import app.handler.UserMessageHandler
import app.logging2.Logger2
import app.message.BaseMessage2
import app.message.FileMessage
import app.message.MultipleFilesMessage
import app.message.UserMessage
import app.util3.key
import chat.channel.BaseChannel
import chat.channel.ResultSetter
import java.util.concurrent.Callable

/**
 * The handler is untyped. A handler of the wrong type for the message fails the safe cast below,
 * and no callback happens.
 */
internal class MessageSendCallable(
    private val dao: MessageSender,
    private val handler: Any?,
    private val message: BaseMessage2,
    private val channel: BaseChannel,
    private val fromFallbackApi: Boolean
) : Callable<Unit?> {
    override fun call(): Unit? {
        val requestId = message.requestId
        val sendingStatus = message.sendingStatus.toString()
            Logger2.logFormatted("onSendMessageSucceeded message: $requestId, status: $sendingStatus, fromFallbackApi: $fromFallbackApi")

            if (fromFallbackApi) {
                // Only fallback-API sends write to the message cache here, keyed by the message's
                // key.
                dao.channelManager.messageCache.upsert(message.key, channel)
            }

            // Returns the handler's result, null when the cast fails, or Unit from the warning
            // branch.
            return when (message) {
                is UserMessage -> {
                    (handler as? UserMessageHandler)?.onResult(
                        message,
                        null
                    )
                }

                is FileMessage -> {
                    (handler as? FileMessageHandler)?.onResult(
                        message,
                        null
                    )
                }

                is MultipleFilesMessage -> {
                    (handler as? ResultSetter)?.onResult(
                        message,
                        null
                    )
                }
                else -> {
                    Logger2.logWarn(
                        "Sending unsendable message from SDK: ${message.javaClass.simpleName}"
                    )
                }
            }

    }
}
