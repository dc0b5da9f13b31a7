package app.message.send

import app.handler.FileMessageHandler
import app.message.BaseMessage
import app.message.BaseMessage2
import app.message.FileMessage
import app.request.ResultSuccess
import chat.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.UploadableFileInfo
import kotlin.jvm.functions.Function4

/**
 * The send of one file message: the channel, the pending message, its file ([params], which
 * takes the uploaded file's url info once the upload is done) and the caller's handler. When the
 * send command ends, a success goes to [onSent] and a failure to [onFailed], each with the
 * handler.
 */
internal class FileMessageCommand(
    channel: BaseChannel,
    message: FileMessage,
    val params: UploadableFileInfo,
    val handler: FileMessageHandler?,
    onSent: (BaseChannel, BaseMessage, Boolean, Any?) -> Unit,
    onFailed: (BaseChannel, BaseMessage2, SendbirdException, Any?) -> Unit,
) : BaseSync(
    channel,
    message,
    ResultSuccess(handler),
    object : Function4<Any?, Any?, Any?, Any?, Any?> {
        override fun invoke(sentChannel: Any?, sent: Any?, fromFallbackApi: Any?, h: Any?) =
            onSent(sentChannel as BaseChannel, sent as BaseMessage, fromFallbackApi as Boolean, h)
    },
    object : Function4<Any?, Any?, Any?, Any?, Any?> {
        override fun invoke(failedChannel: Any?, failed: Any?, e: Any?, h: Any?) =
            onFailed(failedChannel as BaseChannel, failed as BaseMessage2, e as SendbirdException, h)
    },
) {
    override fun getSyncName(): String = "FileMessageSendHandler"
}

/** The send handler of a file message, under the name the sender builds it by. */
internal typealias FileMessageSendHandler = FileMessageCommand
