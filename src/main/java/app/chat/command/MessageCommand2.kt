/*
 * Describes an outgoing MESG text message command. buildBody starts from the shared message fields
 * built by the base class's toJson. It then adds the text, the target language list, the silent
 * flag and the mention template. The pending follow-up passed at construction is exposed as the
 * next command.
 */
package app.chat.command

import app.dispatch.SwitchLambda
import app.message.AppleCriticalAlertOptions
import app.message.MentionType
import app.message.PushOption
import app.util2.AppUtils
import com.google.gson.JsonObject
import app.protocol.CommandType
import followup.PendingFollowUpCommand

class MessageCommand2(
    requestId: String?,
    parentMessageId: Long,
    channelUrl: String,
    val message: String,
    data: String?,
    customType: String?,
    mentionType: MentionType?,
    val mentionedMessageTemplate: String?,
    mentionedUserIds: List<String>?,
    pushOption: PushOption?,
    metaArray: List<MetaArray>?,
    val targetLangs: List<String>?,
    appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    pollId: Long?,
    isReplyToChannel: Boolean,
    isPinnedMessageEnabled: Boolean,
    command: PendingFollowUpCommand?
) : MessageCommand(CommandType.MESG, requestId, parentMessageId, channelUrl, data, customType, mentionType, mentionedUserIds, pushOption, metaArray, appleCriticalAlertOptions, isReplyToChannel, isPinnedMessageEnabled, pollId) {
    /**
     * This is fixed at false, so whether silent is written depends only on how addPropertyIf
     * treats a false value.
     */
    val silent: Boolean = false
    override val nextCommand: FollowUpCommand? = command

    override fun buildBody(): JsonObject {
        val jsonObject = toJson()
        jsonObject.addProperty("message", this.message)
        AppUtils.addCollection(jsonObject, "target_langs", this.targetLangs)
        AppUtils.addPropertyIf(jsonObject, "silent", this.silent, SwitchLambda(this, 26))
        AppUtils.addProperty(jsonObject, "mentioned_message_template", this.mentionedMessageTemplate)
        return jsonObject
    }
}
