package app.message.send

import com.sendbird.android.params.FileMessageCreateParams

/** Builds the command of a file message's send. */
internal object FileMessageCommands {
    /**
     * The file command of the send, from its params; null while the file's url info is not known
     * (its upload has not finished), so the queued item waits.
     */
    fun fromParams(send: FileUploadRequest, params: FileMessageCreateParams): app.chat.command.FileMessageCommand? {
        val fileUrlInfo = send.uploadableFileInfo.uploadableFileUrlInfo ?: return null
        return app.chat.command.FileMessageCommand(
            (send.subject as app.message.BaseMessage2).requestId,
            params.parentMessageId,
            (send.context as chat.channel.BaseChannel).url,
            params.data,
            params.customType,
            params.mentionType,
            params.mentionedUserIds,
            params.pushNotificationDeliveryOption,
            params.metaArrays,
            params.appleCriticalAlertOptions,
            params.replyToChannel,
            params.isPinnedMessage,
            1,
            listOf(fileUrlInfo),
            params.pollId
        )
    }
}
