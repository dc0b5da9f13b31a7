/*
 * Carries everything needed to post a file message to an open or group channel, and serializes it
 * into a Gson JSON body wrapped as an OkHttp request body. The constructor stores each argument
 * and fixes the URL from the channel type and the encoded channel URL. toFormData writes the
 * fields in a fixed order, sending optional ones through AppUtils helpers. Fields derived from
 * flags are paired with a SyncFlagSupplier, which reads this request's own fields by index. The
 * request reports itself as multipart, cacheable, retryable and in SyncMode.DEFAULT.
 */
package app.channel.request2

import app.media.MediaUtils
import app.message.AppleCriticalAlertOptions
import app.message.MentionType
import app.message.MessageMetaArray
import app.message.PushOption
import app.model2.Logger2
import app.participant.User
import app.socket.SyncMode
import app.util2.AppUtils
import chat.channel.MessageType
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import okhttp3.RequestBody as FormDataBody
import network.http.ApiEndpoint
import network.request.FileRequestParams

class FileMessageRequest(
    isOpenChannel: Boolean,
    requestId: String,
    parentMessageId: Long,
    channelUrl: String,
    fileUrl: String,
    fileName: String?,
    fileSize: Int,
    fileType: String?,
    customType: String?,
    data: String?,
    thumbnailInfo: JsonArray?,
    isMessageSensitive: Boolean,
    mentionType: MentionType?,
    mentionedUserIds: List<String>?,
    pushOption: PushOption?,
    sortedMetaArray: List<MessageMetaArray>?,
    appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    replyToChannel: Boolean,
    pinMessage: Boolean,
    uploadInfoList: List<UploadableFileUrlInfo>,
    cu: User?,
    pollId: Long?
) : FileRequestParams {
    val requestId: String

    val parentMessageId: Long

    val fileUrl: String

    val fileName: String?

    val fileSize: Int

    val fileType: String?

    val customType: String?

    val data: String?

    val thumbnailInfo: JsonArray?

    val isMessageSensitive: Boolean

    val mentionType: MentionType?

    val mentionedUserIds: List<String>?

    val pushOption: PushOption?

    val sortedMetaArray: List<MessageMetaArray>?

    val appleCriticalAlertOptions: AppleCriticalAlertOptions?

    val replyToChannel: Boolean

    val pinMessage: Boolean

    /**
     * Upload descriptors for the attached files, serialized into the files array.
     */
    val files: List<UploadableFileUrlInfo>

    val cu: User?

    val pollId: Long?

    override val requestUrl: String

    override fun userInfo(): User? {
        return cu
    }

    override val isRetryable = true
    /**
     * Builds a new JSON object on each call from the stored fields.
     */
    override fun toFormData(): FormDataBody {
        val body = JsonObject()
        body.addProperty("message_type", MessageType.FILE.value)
        AppUtils.addProperty(body, "user_id", cu?.userId)
        // req_id is paired with a non-empty check, so a blank requestId is passed with a false
        // condition.
        AppUtils.addPropertyIf(
            body,
            "req_id",
            requestId
        ) { requestId.isNotEmpty() }
        // Index 0 checks parentMessageId > 0. For example, 0 gives a false condition, while 42
        // gives true and sends parent_message_id=42.
        AppUtils.addPropertyIf(
            body,
            "parent_message_id",
            parentMessageId,
            SyncFlagSupplier(this, 0)
        )
        body.addProperty("url", fileUrl)
        AppUtils.addProperty(body, "file_name", fileName)
        // Index 1 checks fileSize > 0, so a size of 0 is passed with a false condition.
        AppUtils.addPropertyIf(body, "file_size", fileSize, SyncFlagSupplier(this, 1))
        AppUtils.addProperty(body, "file_type", fileType)
        AppUtils.addProperty(body, "custom_type", customType)
        AppUtils.addProperty(body, "data", data)
        AppUtils.addProperty(body, "thumbnails", thumbnailInfo)
        // require_auth is tied to isMessageSensitive through index 2.
        AppUtils.addPropertyIf(
            body,
            "require_auth",
            true,
            SyncFlagSupplier(this, 2)
        )

        // Copied to a local so that the mention_type value and the USERS comparison read the same
        // reference.
        val mentionType = mentionType
        AppUtils.addProperty(body, "mention_type", mentionType?.value)
        // mentioned_user_ids is added only for MentionType.USERS. For any other mention type the
        // list is left out, even when it is set.
        if (mentionType == MentionType.USERS) {
            AppUtils.addCollection(body, "mentioned_user_ids", mentionedUserIds)
        }
        // Index 3 ties push_option=suppress to pushOption being PushOption.SUPPRESS. Any other
        // option gives a false condition.
        AppUtils.addPropertyIf(
            body,
            "push_option",
            "suppress",
            SyncFlagSupplier(this, 3)
        )

        // Each meta array entry is converted with toJson, and a null list is passed through as
        // null.
        AppUtils.addProperty(
            body,
            "sorted_metaarray",
            if (sortedMetaArray == null) null
            else sortedMetaArray.map { it.toJson() }
        )
        AppUtils.addProperty(
            body,
            "apple_critical_alert_options",
            appleCriticalAlertOptions
        )
        // reply_to_channel and pin_message use indexes 4 and 5. Index 5 falls through to the
        // default branch of SyncFlagSupplier.
        AppUtils.addPropertyIf(
            body,
            "reply_to_channel",
            true,
            SyncFlagSupplier(this, 4)
        )
        AppUtils.addPropertyIf(body, "pin_message", true, SyncFlagSupplier(this, 5))
        AppUtils.addCollection(body, "files", files.map { it.toJson() })
        AppUtils.addProperty(body, "poll_id", pollId)
        // MediaUtils turns the finished JSON object into the request body.
        return MediaUtils.toRequestBody(body)
    }

    override val headers: Map<String, String>
        get() = emptyMap()

    override val requiresSession = true

    override fun isMultipart(): Boolean {
        // Create a multipart request for file messages
        return true
    }

    override val requiresUser = true

    override fun isCacheable(): Boolean {
        return true
    }

    override val syncMode: SyncMode
        get() = SyncMode.DEFAULT

    init {
        // Picks the open-channel or group-channel messages endpoint and fills it with the encoded
        // channel URL.
        this.requestUrl = String.format(
            if (isOpenChannel) ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl()
            else ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(),
            Logger2.encode(channelUrl)
        )
        this.parentMessageId = parentMessageId
        this.fileUrl = fileUrl
        this.fileName = fileName
        this.fileSize = fileSize
        this.fileType = fileType
        this.customType = customType
        this.data = data
        this.requestId = requestId
        this.thumbnailInfo = thumbnailInfo
        this.isMessageSensitive = isMessageSensitive
        this.mentionType = mentionType
        this.mentionedUserIds = mentionedUserIds
        this.pushOption = pushOption
        this.sortedMetaArray = sortedMetaArray
        this.appleCriticalAlertOptions = appleCriticalAlertOptions
        this.replyToChannel = replyToChannel
        this.pinMessage = pinMessage
        this.files = uploadInfoList
        this.cu = cu
        this.pollId = pollId
    }
}
