package app.message.send

import com.sendbird.android.message.UploadableFileInfo
import app.callback.MessageCallback
import chat.channel.BaseChannel
import app.message.FileMessage
import app.result.DeleteSuccess

/**
 * The callback reaches BaseSync wrapped in a DeleteSuccess, while the upload file info stays on
 * this class.
 */
internal class FileUploadRequest(channel: BaseChannel, message: FileMessage?, val uploadableFileInfo: UploadableFileInfo, callback: MessageCallback?, listener: RequestListener?, requestState: RequestListener?) :
               BaseSync(channel, message, DeleteSuccess(callback), listener, requestState)
