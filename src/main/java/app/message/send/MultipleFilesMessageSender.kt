/*
 * Uploads the files of a multiple-files message one at a time, then builds one FileMessageCommand
 * that lists every uploaded URL. Each run takes the first pending UploadableFileInfo. A local File
 * without URL info is validated and uploaded with a blocking wait, and its URL info is stored back
 * on the entry. The runnable then re-submits itself to its own executor, so runs never overlap and
 * pendingFiles needs no lock. When nothing is pending it shuts down the executor, drops its
 * pendingMessages entry, sets the command on the SyncItem and calls uploadManager.H; a failed
 * upload shuts down the executor and reports through onSendMessageFailed.
 */
package app.message.send

import app.channel.request2.UploadRequest
import app.chat.command.FileMessageCommand
import app.concurrent.ExecutorHelper
import app.core.DeleteFailure
import app.core.DeleteSuccess
import app.request.RequestResult
import app.logging2.Logger2
import app.message.MultipleFilesMessage
import chat.channel.BaseChannel
import chat.channel.GroupChannel
import chat.channel.ResultSetter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.message.UploadableFileInfo
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ExecutorService

/**
 * The parameter named channel holds the MultipleFilesMessage being sent, and baseChannel holds the
 * GroupChannel it goes to. One instance handles every file in turn.
 */
internal class MultipleFilesMessageSender(
    val totalFiles: Int,
    val pendingFiles: ArrayList<UploadableFileInfo>,
    val channel: MultipleFilesMessage,
    val executor: ExecutorService,
    val sender: MessageSender,
    val holder: SyncItem,
    val sendData: MyRole,
    val params: MultipleFilesMessageCreateParams,
    val baseChannel: GroupChannel,
    val handler: ResultSetter
) : Runnable {
    /**
     * Each run removes one entry, so totalFiles minus the remaining count is the zero-based index
     * of the file in hand. For example, with totalFiles 3 the first run sees 3 pending and gets
     * index 0, and the last run gets index 2.
     */
    override fun run() {
        // Send next file or create multiple file message
        val uploadIndex = totalFiles - pendingFiles.size
        // removeFirstOrNull both picks the next file and shortens the list, so the next scheduled
        // run moves on to the following file.
        val uploadableFileInfo = pendingFiles.removeFirstOrNull()
        val localExecutor = executor
        val localChannel = baseChannel
        val localSender = sender
        val localRequest = channel
        val localHolder = holder
        if (uploadableFileInfo == null) {
            // [All files are finished uploading]
            Logger2.logFormatted("sendMultipleFilesMessage: no more uploadableFileInfo. [${localRequest.reqId}]")
            localExecutor.shutdown()
            localSender.pendingMessages.remove(localRequest.reqId)
            val roleData = sendData
            val originalRequest = params
            val customRequest = roleData.message as MultipleFilesMessage
            val uploadables = originalRequest.uploadableFileInfoList
            val uploadFileUrls = ArrayList<UploadableFileUrlInfo>()
            // Collects the URL info of each entry in params.uploadableFileInfoList in list order,
            // skipping entries that have none.
            for (i in uploadables.indices) {
                val knowInfo = uploadables[i]
                val uploadableFileUrlInfo = knowInfo.uploadableFileUrlInfo
                if (uploadableFileUrlInfo != null) {
                    uploadFileUrls.add(uploadableFileUrlInfo)
                }
            }
            // The command's single file size is taken from the first collected entry; first()
            // throws NoSuchElementException if no entry has URL info.
            localHolder.message = FileMessageCommand(
                customRequest.reqId,
                customRequest.parentMessageId,
                (roleData.channel as BaseChannel).url,
                originalRequest.data,
                originalRequest.customType,
                originalRequest.mentionType,
                originalRequest.mentionedUserIds,
                originalRequest.pushNotificationDeliveryOption,
                originalRequest.metaArrays,
                originalRequest.appleCriticalAlertOptions,
                originalRequest.replyToChannel,
                originalRequest.isPinnedMessage,
                uploadFileUrls.first().fileSize,
                uploadFileUrls,
                originalRequest.pollId
            )
            localSender.uploadManager.H(localChannel)
            return
        }
        // Upload the file unless it is a URL or already uploaded
        val knowInfo = uploadableFileInfo
        val data = knowInfo.fileUrlOrFile
        val body: Any?
        if (knowInfo.uploadableFileUrlInfo == null && data is DeleteFailure) {
            Logger2.logFormatted("sendMultipleFilesMessage: [" + localRequest.reqId + "][" + uploadIndex + "] try upload file")
            val file = data.value as File
            val reqId = localRequest.reqId
            val fileName = knowInfo.fileName
            val fileType = knowInfo.fileType
            val thumbnailSizes = knowInfo.thumbnailSizes
            val url = localChannel.url
            val validateResult = localSender.validateFile(file)
            if (validateResult != null) {
                body = DeleteFailure(validateResult)
            } else {
                val request = UploadRequest(reqId, file, fileName, fileType, thumbnailSizes, url, null)
                // get() blocks this executor thread until the reply arrives, which keeps uploads
                // strictly one after another; no progress handler is passed.
                val endpoint = localSender.context.requestQueue().send(request, null).get() as RequestResult
                body = localSender.handleUploadResult(request, endpoint)
            }
            if (body is DeleteSuccess) {
                val requestId = localRequest.reqId
                val uploadedInfo = body.value as UploadableFileUrlInfo
                Logger2.logFormatted("sendFileMessage: upload file succeeded [\$" + requestId + "]. uploadableFileInfo: " + uploadedInfo)
                // Storing URL info on the entry makes the check above treat it as already
                // uploaded.
                knowInfo.uploadableFileUrlInfo = uploadedInfo.copy()
            } else if (body is DeleteFailure) {
                val error = body.value as SendbirdException
                Logger2.logFormatted("sendMultipleFilesMessage: upload file failed [" + localRequest.reqId + "]. error: " + error)
                // On failure the executor is shut down, the pending entry is removed and the
                // SyncItem is passed to uploadManager.G before the failure goes to the
                // MessageSender's own executor.
                localExecutor.shutdown()
                localSender.pendingMessages.remove(localRequest.reqId)
                localSender.uploadManager.G(localChannel, localHolder)
                localSender.onSendMessageFailed(localChannel, localRequest, error, handler)
            }
        } else {
            Logger2.logFormatted("sendMultipleFilesMessage: [" + localRequest.reqId + "][" + uploadIndex + "] is url or already uploaded")
        }
        // Schedule this task again for the next file
        ExecutorHelper.execute(this, localExecutor)
    }
}
