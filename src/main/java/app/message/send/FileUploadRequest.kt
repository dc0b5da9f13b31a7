package app.message.send

import com.sendbird.android.message.UploadableFileInfo
import app.handler.FileMessageHandler as MessageCallback
import app.message.BaseMessage
import app.message.BaseMessage2
import app.request.ResultSuccess
import chat.channel.BaseChannel
import app.message.FileMessage
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.functions.Function4

/**
 * The send of one file message. The callback reaches BaseSync wrapped in a success result (the
 * payload the sent and failed callbacks get), while the upload file info stays on this class and
 * takes the uploaded file's url info once the upload is done.
 */
internal class FileUploadRequest(
    channel: BaseChannel,
    message: FileMessage?,
    val uploadableFileInfo: UploadableFileInfo,
    callback: MessageCallback?,
    listener: (BaseChannel, BaseMessage, Boolean, Any?) -> Unit,
    requestState: (BaseChannel, BaseMessage2, SendbirdException, Any?) -> Unit,
) : BaseSync(
    channel,
    message,
    ResultSuccess(callback),
    object : Function4<Any?, Any?, Any?, Any?, Any?> {
        override fun invoke(sentChannel: Any?, sent: Any?, fromFallbackApi: Any?, h: Any?) =
            // The server's acknowledgement (a FILE command) carries the sent message.
            listener(sentChannel as BaseChannel, ((sent as? app.chat.command.ReceiveCommand)?.let {
                app.session.MessageFactory.createMessage(sentChannel.context, sentChannel.channelManager, it)
            } ?: sent) as BaseMessage, fromFallbackApi as Boolean, h)
    },
    object : Function4<Any?, Any?, Any?, Any?, Any?> {
        override fun invoke(failedChannel: Any?, failed: Any?, e: Any?, h: Any?) =
            requestState(failedChannel as BaseChannel, failed as BaseMessage2, e as SendbirdException, h)
    },
) {
    /** The file's upload info, under the name the upload result handler reads it by. */
    val params: UploadableFileInfo
        get() = uploadableFileInfo

    override fun getSyncName(): String = "FileMessageSendHandler"
}

/** The file message send, under the names the sender and the upload result handler use. */
internal typealias FileMessageCommand = FileUploadRequest
internal typealias FileMessageSendHandler = FileUploadRequest
