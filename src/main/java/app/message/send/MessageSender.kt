/*
 * Builds outgoing user and file messages for a channel, reports their results, and starts or
 * clears the auto-resend queue. sendUserMessage and sendFileMessage each create or copy a message
 * in PENDING state and pass it to handlePendingMessage. They fail early through
 * onSendMessageFailed when there is no current user; otherwise they hand a command to the request
 * queue or, for files, a SyncItem to uploadManager. Local files are first checked by validateFile
 * and then uploaded, and handleUploadResult turns the server reply into DeleteSuccess or
 * DeleteFailure. Success, failure and pending handling are submitted as tasks to the shared
 * executor instead of running on the caller's thread.
 */
package app.message.send

import android.webkit.MimeTypeMap
import app.message.send.UserMessageSendCallback as ToolbarBinding
import app.compat.CommandAckCallback
import app.channel.request2.UploadRequest
import app.chat.command.MessageCommand2 as UserMessageCommand
import app.capture.CaptureUtils
import app.executor.ExecutorHelper
import app.core.CallbackDispatcher
import app.request.CommandResult
import app.core.DeleteFailure
import app.core.DeleteResult
import app.core.DeleteSuccess
import app.request.RequestResult
import app.request.ResultSuccess
import app.core.UploadProgressHandler
import app.core.UploadProgressListener
import app.datetime.MiscUtils
import anr.BroadcastLambda
import app.groupchannel.ChannelManager
import app.handler.FileMessageHandler
import app.handler.UserMessageHandler
import app.lambda.FallbackTask
import app.lambda.SendFailedRunnable
import app.lambda.SessionContext
import app.logging2.LogTag
import app.logging2.Logger2
import app.message.BaseMessage
import app.message.FileMessage
import app.message.SendStatus
import app.message.UserMessage
import app.progress.UploadProgressAdapter
import app.request.RequestHelper
import app.util2.AppUtils
import chat.channel.BaseChannel
import chat.channel.ResultSetter
import app.misc.MultiKindHolder
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.message.UploadableFileInfo
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

/**
 * autoResender defaults to a new AutoResender over the same channelManager. If null is passed,
 * clearAutoResender and startAutoResender do no work beyond logging.
 */
internal class MessageSender(
    val context: SessionContext,
    val channelManager: ChannelManager,
    val autoResender: AutoResender? = AutoResender(channelManager)
) {
    /**
     * sendFileMessage passes each file send's SyncItem to this holder together with the channel,
     * before any upload begins.
     */
    val uploadManager: MultiKindHolder = MultiKindHolder(context, channelManager)
    /**
     * The success, failure and pending-message tasks of this sender are all submitted here through
     * ExecutorHelper.submit.
     */
    val executor: ExecutorService = MiscUtils.createNamedExecutor("msm-m", "newSingleThreadExecutor(\u2026actory(threadNamePrefix))")
    /**
     * Keyed by request id. MultipleFilesMessageSender removes its entry both when all its files
     * are done and when one upload fails.
     */
    val pendingMessages: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()

    /**
     * The status is set to SUCCEEDED on the caller's thread before the task is queued, so the
     * message already shows its final status while SendSucceededTask waits to run; fromFallbackApi
     * and handler are passed through unchanged.
     */
    fun onSendMessageSucceeded(channel: BaseChannel, message: app.message.BaseMessage2, fromFallbackApi: Boolean, handler: Any?) {
        message.sendingStatus = SendStatus.SUCCEEDED
        val task = SendSucceededTask(this, handler, message, channel, fromFallbackApi)
        ExecutorHelper.submit(executor, task)
    }

    /**
     * Under the resender's lock this cancels every scheduled future (interrupting any that are
     * running) and passes the queued messages to the database's removeMessages. It then broadcasts
     * what was removed and empties the queue. Because startAutoResender locks the same object, a
     * clear cannot interleave with resendNext.
     */
    fun clearAutoResender() {
        val books: AutoResender? = this.autoResender
        if (books != null) {
            synchronized(books) {
                Logger2.logWithTag(LogTag.AUTO_RESENDER, "clearAll")
                for (future in books.futures) {
                    future.cancel(true)
                }
                books.futures.clear()
                // The queue is copied with toList for the database call, and is cleared only after
                // the broadcast.
                val removed = books.channelManager.getDb().removeMessages(books.queue.toList() as List<app.message.BaseMessage2>)
                books.channelManager.broadcast(false, BroadcastLambda(ArrayList<Any?>(removed), 1))
                books.queue.clear()
            }
        }
    }

    /**
     * Fills in missing metadata on params in place, then builds the FileMessage. For a
     * DeleteSuccess source, an absent name or MIME type becomes an empty string and an absent size
     * becomes 0. For a DeleteFailure wrapping a File, a null or empty name falls back to the
     * file's name, a null or empty MIME type is looked up from the path's extension, and a null or
     * zero size is read from the file. For example, /data/x/photo.jpg with no name gets fileName
     * photo.jpg. Any other source leaves params unchanged.
     */
    @Throws(SendbirdException::class)
    fun createFileMessage(channel: BaseChannel, data: FileMessageCreateParams): FileMessage {
        val dataUri = data.fileUrlOrFile
        if (dataUri is DeleteSuccess) {
            data.fileName = data.fileName ?: ""
            data.mimeType = data.mimeType ?: ""
            data.fileSize = data.fileSize ?: 0
        } else if (dataUri is DeleteFailure) {
            val file = dataUri.value as File
            val fileName = data.fileName
            data.fileName = if (fileName != null && fileName.isNotEmpty()) fileName else file.name
            val mimeType = data.mimeType
            data.mimeType = if (mimeType != null && mimeType.isNotEmpty()) {
                mimeType
            } else {
                // An unknown or missing extension makes getMimeTypeFromExtension return null,
                // which the elvis turns into an empty MIME type.
                val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) ?: ""
            }
            val fileSize = data.fileSize
            data.fileSize = if (fileSize != null && fileSize != 0) fileSize else CallbackDispatcher.getFileSize(file)
        }
        return FileMessage(context, channelManager, channel, data)
    }

    /**
     * Missing reply fields default to an empty url, file size -1, null thumbnails and require_auth
     * false. The file name and type always come from the request, not from the reply.
     */
    fun handleUploadResult(request: UploadRequest, result: RequestResult): DeleteResult {
        return when (result) {
            is ResultSuccess -> {
                Logger2.logFormatted("uploadFile: upload file succeeded [${request.requestId}]")
                val json = result.value as JsonObject
                val url = AppUtils.optString("url", "", json)
                val fileSize = AppUtils.optInt(json, "file_size", -1)
                val thumbnails = AppUtils.getJsonArrayOrNull("thumbnails", json)
                val requireAuth = AppUtils.optBoolean(json, "require_auth", false)
                val value = UploadableFileUrlInfo(url, thumbnails, requireAuth, fileSize, request.fileName, request.fileType)
                val networkMonitor = context.networkMonitor
                // A null flag counts as not connected; a finished upload shows the network is up,
                // so the monitor reads the connection again.
                if (!(networkMonitor.isConnected ?: false)) {
                    networkMonitor.refresh(null)
                }
                DeleteSuccess(value)
            }
            is CommandResult -> {
                Logger2.logFormatted("uploadFile: upload file failed [${request.requestId}]")
                val cause = result.exception
                // With local caching on, a lost connection is reported as being offline
                val error = if (context.useLocalCaching.get() && cause.code == 800120) {
                    SendbirdException(800200, "Internet is not available before uploading a file.", result.exception)
                } else {
                    cause
                }
                DeleteFailure(error)
            }
        }
    }

    /**
     * Only a PENDING message that is not yet registered for auto-resend gets a PendingMessageTask.
     * Both send methods call this before their connection check, so this task is queued ahead of
     * any immediate failure task from the same send.
     */
    fun handlePendingMessage(channel: BaseChannel, message: app.message.BaseMessage2) {
        if (message.sendingStatus == SendStatus.PENDING && !message.autoResendRegistered) {
            val task = PendingMessageTask(this, channel, message, 0)
            ExecutorHelper.submit(executor, task)
        }
    }

    // The send outcomes under the names the send method references call them by
    fun failSend(channel: BaseChannel, message: app.message.BaseMessage2, e: SendbirdException, handler: Any?) =
        onSendMessageFailed(channel, message, e, handler)

    /**
     * completeSend is a static entry point that forwards to onSendMessageSucceeded with its
     * arguments reordered.
     */
    companion object {
        @JvmStatic
        fun completeSend(sender: MessageSender, handler: Any?, message: app.message.BaseMessage2, channel: BaseChannel, fromFallbackApi: Boolean) =
            sender.onSendMessageSucceeded(channel, message, fromFallbackApi, handler)
    }

    /**
     * No sending status is changed here, unlike the success path; the failure is only logged and
     * handed to SendFailedRunnable on the executor.
     */
    fun onSendMessageFailed(channel: BaseChannel, message: app.message.BaseMessage2, e: SendbirdException, handler: Any?) {
        Logger2.logFormatted("channel: " + channel.url + ", pendingMessage: (" + message.requestId + ", " + message.messageId + "), exception: " + e)
        val task = SendFailedRunnable(message, e, this, channel, handler, 1)
        ExecutorHelper.submit(executor, task)
    }

    /**
     * Null is returned only when validation or createFileMessage throws. Otherwise the pending
     * message is returned, and later errors reach the handler through onSendMessageFailed.
     */
    fun sendFileMessage(
        channel: BaseChannel,
        params: FileMessageCreateParams,
        previousMessage: FileMessage?,
        handler: FileMessageHandler?
    ): FileMessage? {
        try {
            // The value is discarded; reading it serves only to surface a SendbirdException from
            // the getter, which is then routed to the handler by its type.
            params.fileUrlOrFile
        } catch (e: SendbirdException) {
            Logger2.logFormatted("onValidationFailed: exception: $e")
            if (handler is UserMessageHandler) {
                (handler as UserMessageHandler).onResult(null, e)
            } else if (handler is FileMessageHandler) {
                handler.onResult(null, e)
            } else if (handler is ResultSetter) {
                (handler as ResultSetter).onResult(null, e)
            } else {
                Logger2.logWarn("Failed validation for unsendable message from SDK: $handler")
            }
            return null
        }
        val message: FileMessage
        // A resend builds a new FileMessage from the previous message's JSON plus its extras, then
        // resets it to PENDING with a fresh createdAt in epoch milliseconds.
        if (previousMessage != null) {
            val extras = previousMessage.extras
            message = FileMessage(previousMessage.context, previousMessage.channelManager, previousMessage.toJson())
            message.extras.putAll(extras)
            message.sendingStatus = SendStatus.PENDING
            message.createdAt = System.currentTimeMillis()
        } else {
            message = try {
                createFileMessage(channel, params)
            } catch (e: SendbirdException) {
                return null
            }
        }
        handlePendingMessage(channel, message)
        // Without a current user the send goes through the normal failure path, yet the pending
        // message is still returned to the caller.
        if (context.currentUser == null) {
            onSendMessageFailed(channel, message, SendbirdConnectionRequiredException("Connection must be made before you send message."), handler)
            return message
        }
        val uploadableFileInfo: UploadableFileInfo = try {
            params.getOrCreateUploadableFileInfo()
        } catch (e: SendbirdException) {
            onSendMessageFailed(channel, message, e, handler)
            return message
        }
        // The handler receives this sender's success and failure methods as callbacks, so its
        // outcomes end up as the same executor tasks as direct failures.
        val sendHandler = FileMessageSendHandler(
            channel,
            message,
            uploadableFileInfo,
            handler,
            this::onSendMessageSucceeded,
            this::onSendMessageFailed
        )
        val useFallbackApi = params.useFallbackApi
        val command = FileMessageCommands.fromParams(sendHandler, params)
        // The SyncItem completes through sendHandler::onFileMessageSent and is registered with
        // uploadManager before the upload step below.
        val syncItem = SyncItem(sendHandler, useFallbackApi, command, sendHandler::onFileMessageSent)
        uploadManager.s(channel, syncItem)
        // Only a local File source is uploaded here; for a DeleteSuccess source the method returns
        // the message right after registering the SyncItem.
        if (uploadableFileInfo.fileUrlOrFile is DeleteFailure) {
            // Upload progress is reported only when the handler implements UploadProgressHandler
            // or UploadProgressListener; otherwise the request gets null.
            val progressHandler = if (handler !is UploadProgressHandler && handler !is UploadProgressListener) {
                null
            } else {
                UploadProgressAdapter(1, this, handler)
            }
            val reqId = message.requestId
            val file = (uploadableFileInfo.fileUrlOrFile as DeleteFailure).value as File
            val fileName = params.fileName
            val mimeType = params.mimeType
            val thumbnailSizes = params.thumbnailSizes
            val channelUrl = channel.url
            val onUploaded = FileUploadResultHandler(message, sendHandler, syncItem, params, this, channel, handler)
            // A missing file, absent appInfo or oversize file goes to onUploaded as a
            // DeleteFailure without a request being sent, so the error and upload paths end in the
            // same handler.
            val error = validateFile(file)
            if (error != null) {
                onUploaded.invoke(DeleteFailure(error))
            } else {
                val request = UploadRequest(reqId, file, fileName, mimeType, thumbnailSizes, channelUrl, progressHandler)
                RequestHelper.send(context.requestQueue(), request, CommandAckCallback(onUploaded, this, request, 1))
            }
        }
        return message
    }

    /**
     * Unlike the file path there is no up-front validation and null is never returned. A resend
     * copies the previous message through CaptureUtils.copyMessage and resets it to PENDING with a
     * fresh createdAt; a new send builds the UserMessage from params.
     */
    fun sendUserMessage(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        previousMessage: UserMessage?,
        handler: UserMessageHandler?
    ): UserMessage {
        val message: UserMessage
        if (previousMessage != null) {
            message = CaptureUtils.copyMessage(previousMessage) as UserMessage
            message.sendingStatus = SendStatus.PENDING
            message.createdAt = System.currentTimeMillis()
        } else {
            message = UserMessage(context, channelManager, channel, params)
        }
        handlePendingMessage(channel, message)
        if (context.currentUser == null) {
            onSendMessageFailed(channel, message, SendbirdConnectionRequiredException("Connection must be made before you send message."), handler)
            return message
        }
        // A FallbackTask is created only when params.useFallbackApi is set and travels inside the
        // command; otherwise the command carries null.
        val fallbackTask = if (params.useFallbackApi) FallbackTask(context, channel, message, params) else null
        val command = UserMessageCommand(
            message.requestId,
            params.parentMessageId,
            channel.url,
            params.message,
            params.data,
            params.customType,
            params.mentionType,
            params.mentionedMessageTemplate,
            params.mentionedUserIds,
            params.pushNotificationDeliveryOption,
            params.metaArrays,
            params.translationTargetLanguages,
            params.appleCriticalAlertOptions,
            params.pollId,
            params.replyToChannel,
            params.isPinnedMessage,
            fallbackTask
        )
        // The outcome is delivered to ToolbarBinding, which holds the command, this sender, the
        // handler and the pending message.
        context.requestQueue().send(
            true,
            command,
            ToolbarBinding(command, channelManager, channel, this, channel, handler, message, 3)
        )
        return message
    }

    /**
     * Under the same lock as clearAutoResender, this marks the resender online and asks it to
     * resend the next queued message. With a null autoResender only the first log line runs.
     */
    fun startAutoResender() {
        Logger2.logFormatted("startAutoResender() called. auto resender exists: " + (autoResender != null))
        val resender = autoResender
        if (resender != null) {
            synchronized(resender) {
                Logger2.logWithTag(LogTag.AUTO_RESENDER, "onConnected")
                resender.isOnline.set(true)
                resender.resendNext()
            }
        }
    }

    /**
     * Returns null when the file may be uploaded, otherwise the error from the first failing
     * check: existence, then appInfo, then size. The size check fails only when the length is
     * strictly above uploadSizeLimit; with a limit of 1000, a length of 1000 returns null and 1001
     * returns code 800260.
     */
    fun validateFile(file: File): SendbirdException? {
        var error: SendbirdException? = null
        if (!file.exists()) {
            error = SendbirdException(
                "File does not exist at path " + file.absolutePath + ".",
                800110
            )
        } else {
            val appInfo = context.appInfo
            // Without appInfo the size limit cannot be checked, so the file is refused with a
            // connection-required error and a warning log.
            if (appInfo == null) {
                val connectionError = SendbirdConnectionRequiredException("appInfo is not set when checked before trying to upload a file message.")
                Logger2.logWarn(connectionError.message)
                error = connectionError
            } else if (appInfo.uploadSizeLimit < file.length()) {
                error = SendbirdException(
                    "Please check file size before sending using SendbirdChat.appInfo.uploadSizeLimit.",
                    800260
                )
            }
        }

        return error
    }
}
