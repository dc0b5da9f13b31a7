/*
 * Describes an outgoing FILE message command that holds one or more uploaded files. The shared
 * message fields come from the base command's toJson. buildBody then copies the first file's url,
 * name, type, size and thumbnails to the top level and appends a files array holding every file's
 * own JSON. A few read-only properties expose the constructor data under other names.
 */
package app.chat.command

import app.bugreport.util.CollectionUtils2
import app.bugreport.util.CollectionsKt2
import app.dispatch.SwitchLambda
import app.message.AppleCriticalAlertOptions
import app.message.MentionType
import app.message.PushOption
import app.util2.AppUtils
import com.google.gson.JsonObject
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import app.protocol.CommandType

class FileMessageCommand(
    requestId: String?,
    parentMessageId: Long,
    channelUrl: String,
    data: String?,
    customType: String?,
    mentionType: MentionType?,
    mentionedUserIds: List<String>?,
    pushOption: PushOption?,
    metaArray: List<MetaArray>?,
    appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    isReplyToChannel: Boolean,
    isPinnedMessageEnabled: Boolean,
    val fileCount: Int,
    val files: List<UploadableFileUrlInfo>,
    pollId: Long?
) : MessageCommand(CommandType.FILE, requestId, parentMessageId, channelUrl, data, customType, mentionType, mentionedUserIds, pushOption, metaArray, appleCriticalAlertOptions, isReplyToChannel, isPinnedMessageEnabled, pollId) {

    /**
     * Unlike the text command, the follow-up starts unset and can be assigned after construction.
     */
    override var nextCommand: FollowUpCommand? = null

    // The names the file send task reads the command by
    val uploadedFiles: List<UploadableFileUrlInfo>
        get() = files

    /** The first file's size, the one the command's top-level size is written from. */
    val fileSize: Int
        get() = files.firstOrNull()?.fileSize ?: -1

    /**
     * Narrows the base class's metaArray to MetaArray entries without a check, which is why the
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    val metaArrays: List<MetaArray>?
        get() = metaArray as List<MetaArray>?

    val alertOptions: AppleCriticalAlertOptions?
        get() = appleAlertOptions

    val isPinned: Boolean
        get() = pinMessage

    /** When a scheduled message is to go out; null for one sent now. */
    var scheduledAt: Long? = null

    override fun buildBody(): JsonObject {
        val jsonObject = toJson()
        // The top-level fields describe only this first file: with three files, the second and
        // third appear only inside the files array.
        val uploadableFileUrlInfo = CollectionsKt2.first(files) as UploadableFileUrlInfo
        AppUtils.addProperty(jsonObject, "url", uploadableFileUrlInfo.fileUrl)
        AppUtils.addProperty(jsonObject, "name", uploadableFileUrlInfo.fileName)
        AppUtils.addProperty(jsonObject, "type", uploadableFileUrlInfo.fileType)
        // Size is set straight on the JsonObject as a number, not through the AppUtils helper.
        jsonObject.addProperty("size", uploadableFileUrlInfo.fileSize)
        AppUtils.addProperty(jsonObject, "thumbnails", uploadableFileUrlInfo.thumbnails)
        AppUtils.addPropertyIf(jsonObject, "require_auth", uploadableFileUrlInfo.requireAuth, SwitchLambda(uploadableFileUrlInfo, 25))
        val fileList = this.files
        // The helper's result only sets the list's starting capacity and does not limit how many
        // files are added.
        val arrayList = ArrayList<JsonObject>(CollectionUtils2.collectionSizeOrDefault(fileList, 10))
        for (file in fileList) {
            arrayList.add(file.toJson())
        }
        AppUtils.addCollection(jsonObject, "files", arrayList)
        return jsonObject
    }
}
