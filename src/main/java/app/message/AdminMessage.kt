/*
 * Represents an admin message built from server JSON. It reuses the base message's parsing and
 * output but fixes every send-related property, so it has no sender, no create params and cannot
 * be resent. When serialized it adds the admin type tag.
 */
package app.message

import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.participant.Sender
import chat.channel.MessageType
import com.google.gson.JsonObject
import com.sendbird.android.params.BaseMessageCreateParams

class AdminMessage internal constructor(
    context: SessionContext,
    channelManager: ChannelManager,
    obj: JsonObject
) : BaseMessage2(context, channelManager, obj) {

    // Admin messages always count as sent; status updates are ignored.
    override var sendingStatus: SendStatus
        get() = SendStatus.SUCCEEDED
        set(value) {}

    /**
     * Always -1, and assignments are discarded just as they are for sendingStatus.
     */
    override var errorCode: Int
        get() = -1
        set(value) {}

    override val messageCreateParams: BaseMessageCreateParams?
        get() = null

    override val requestId: String
        get() = ""

    override val sender: Sender?
        get() = null

    override val isResendable: Boolean
        get() = false

    override fun toJson(): JsonObject {
        val obj = super.toJson()
        obj.addProperty("type", MessageType.ADMIN.value)
        return obj
    }

    override fun toString(): String {
        return """
            ${super.toString()}
            AdminMessage{}
        """.trimIndent()
    }
}
