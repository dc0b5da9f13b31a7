/*
 * A one-argument callback that takes the outcome of a file upload for one pending file message. On
 * success, it stores the returned upload info on the command's params and rebuilds the sync item's
 * message from the command and the create params. On failure, it passes the item to the upload
 * manager's G and fails the send through the sender with the optional handler. Both outcomes then
 * reach the upload manager's H with the channel.
 */
package app.message.send

import chat.channel.BaseChannel as ChatChannel
import app.core.DeleteResult as Outcome
import app.core.DeleteFailure as OutcomeFailure
import app.core.DeleteSuccess as OutcomeSuccess
import app.handler.FileMessageHandler
import app.logging.Logger
import app.message.BaseMessage2 as ChatMessage
import app.message.FileMessage as FileChatMessage
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams
import kotlin.jvm.internal.Lambda

internal class FileUploadResultHandler(
    val message: FileChatMessage,
    val command: FileMessageCommand,
    val syncItem: SyncItem,
    val fileParams: FileMessageCreateParams,
    val sender: MessageSender,
    val channel: ChatChannel,
    val handler: FileMessageHandler?
) :
    Lambda<Any?>(1),
    (Any?) -> Any? {

    override operator fun invoke(target: Any?): Any? {
        // If the argument is not an Outcome, this cast throws ClassCastException. An Outcome that
        // is neither success nor failure skips both branches but still reaches the final call.
        val uploadResult = target as Outcome
        val isSuccess = uploadResult is OutcomeSuccess
        val item = this.syncItem
        val targetChannel = this.channel
        val messageSender = this.sender
        val pendingMessage: ChatMessage = this.message

        if (isSuccess) {
            val result = (uploadResult as OutcomeSuccess).value as UploadableFileUrlInfo
            Logger.debug("sendFileMessage: upload file succeeded [\$" + pendingMessage.requestId + "]. uploadableFileUrlInfo: " + result)
            // The info is set before fromParams runs because the command passed to it holds these
            // params.
            command.params.uploadableFileUrlInfo = result
            item.message = FileMessageCommands.fromParams(command, fileParams)
        } else if (uploadResult is OutcomeFailure) {
            val error = uploadResult.value as SendbirdException
            Logger.debug("sendFileMessage: upload file failed [" + pendingMessage.requestId + "]. error: " + error)
            messageSender.uploadManager.G(targetChannel, item)
            messageSender.failSend(targetChannel, pendingMessage, error, handler)
        }
        messageSender.uploadManager.H(targetChannel)

        return Unit
    }
}
